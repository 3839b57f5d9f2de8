/*
 * Forwards Unity ads callbacks to listeners obtained from UnityAdapter, passing the adapter as the
 * source. For close, open, load and load-failure events, a(adapter) is used when it is non-null,
 * otherwise b(adapter). Video start and reward go only to b(adapter). Load outcomes are reported
 * only while c(adapter) is true.
 */
package unnamed;

import com.google.ads.mediation.unity.UnityAdapter;
import com.google.ads.mediation.unity.UnityReward;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.android.IUnityAdsListener;

public class UnityAdForwarder implements IUnityAdsListener
{
	final UnityAdapter adapter;
	public UnityAdForwarder(UnityAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override public void onHide() 
	{
		if(UnityAdapter.a(adapter) != null)		
			UnityAdapter.a(adapter).onAdClosed(adapter);
		else if(UnityAdapter.b(adapter) != null)
			UnityAdapter.b(adapter).onAdClosed(adapter);
    }
	
	@Override public void onShow() 
	{
		if(UnityAdapter.a(adapter) != null)
			UnityAdapter.a(adapter).onAdOpened(adapter);
		else if(UnityAdapter.b(adapter) != null)
			UnityAdapter.b(adapter).onAdOpened(adapter);
	}
	
	@Override public void onVideoStarted() 
	{ 
		if(UnityAdapter.b(adapter) != null)
			UnityAdapter.b(adapter).onVideoStarted(adapter);
	}
	
	@Override
	public void onVideoCompleted(String placement, boolean skipped) 
	{
		// A reward is sent only when b(adapter) is non-null and the video was not skipped, so
		// skipped=true sends nothing. The placement string is wrapped in a UnityReward.
		if(UnityAdapter.b(adapter) != null)
			if (!skipped)
				UnityAdapter.b(adapter).onRewarded(adapter, new UnityReward(placement));
    }
	
	@Override public void onFetchCompleted() 
    {
		if(UnityAdapter.c(adapter)) 
		{
			if (UnityAdapter.a(adapter) != null) 
			{
				UnityAdapter.a(adapter).onAdLoaded(adapter);
				// a(adapter, false) is called only after a listener has been notified. When both
				// lookups return null, it is skipped.
				UnityAdapter.a(adapter, false);
			} else if(UnityAdapter.b(adapter) != null) 
			{
				UnityAdapter.b(adapter).onAdLoaded(adapter);
				UnityAdapter.a(adapter, false);
			}
		}
    }
	
	@Override public void onFetchFailed() {
           if(UnityAdapter.c(adapter)) 
           {
           		if (UnityAdapter.a(adapter) != null)
           		{
           			// Every fetch failure is reported as ERROR_CODE_NO_FILL, whatever its cause.
           			UnityAdapter.a(adapter).onAdFailedToLoad(adapter, AdRequest.ERROR_CODE_NO_FILL);
           			UnityAdapter.a(adapter, false);
           		} else if(UnityAdapter.b(adapter) != null)
				{
           			UnityAdapter.b(adapter).onAdFailedToLoad(adapter, AdRequest.ERROR_CODE_NO_FILL);
           			UnityAdapter.a(adapter, false);
           		}
           }
    }
}
