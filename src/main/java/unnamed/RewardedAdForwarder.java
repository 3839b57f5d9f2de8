/*
 * Relays each rewarded-video event to the object that AbstractAdViewAdapter.zza returns for the
 * held adapter, passing the adapter as the source. The method called matches the event name.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedAdForwarder implements RewardedVideoAdListener
{
	final AbstractAdViewAdapter adapter;
	public RewardedAdForwarder(AbstractAdViewAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override public void onRewarded(RewardItem item) 
	{
		// zza(adapter) is looked up again on every event rather than stored, so each call reaches
		// whatever it returns at that moment.
		AbstractAdViewAdapter.zza(adapter).onRewarded(adapter, item); 
	}
	@Override public void onRewardedVideoAdClosed()
	{
		AbstractAdViewAdapter.zza(adapter).onAdClosed(adapter);
		// This runs after the close has been forwarded and passes null to zza(adapter, ...). No
		// other event does this.
		AbstractAdViewAdapter.zza(adapter, null);
	}
	
	@Override public void onRewardedVideoAdFailedToLoad(int errorCode)
	{
		// The error code is passed through unchanged.
		AbstractAdViewAdapter.zza(adapter).onAdFailedToLoad(adapter, errorCode);
	}
	@Override public void onRewardedVideoAdLeftApplication()
	{
		AbstractAdViewAdapter.zza(adapter).onAdLeftApplication(adapter);
	}
	@Override public void onRewardedVideoAdLoaded() 
	{
		AbstractAdViewAdapter.zza(adapter).onAdLoaded(adapter);
	}
	@Override public void onRewardedVideoAdOpened() 
	{
		AbstractAdViewAdapter.zza(adapter).onAdOpened(adapter);
	}
	
	@Override public void onRewardedVideoStarted() 
	{ 
		AbstractAdViewAdapter.zza(adapter).onVideoStarted(adapter);
	}
}
