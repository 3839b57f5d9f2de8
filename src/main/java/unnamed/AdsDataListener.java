package unnamed;

import android.content.Context;

import com.calnotra.poker.MyPreference;
import com.calnotra.poker.firebase.DataAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

/**
 * Stores the poker/ads record in the preferences, where the lobby banner and the quit popup read
 * it. When nothing is stored there, the preferences stay as they are.
 */
public class AdsDataListener implements ValueEventListener
{
	final Context context;
	public AdsDataListener(Context c)
	{
		context = c;
	}

	@Override
	public void onDataChange(DataSnapshot ss)
	{
		if(!ss.exists())
			return;
		// A missing is_on reads as off.
		MyPreference.setIsOn(context, Boolean.TRUE.equals(ss.child(DataAds.FIELD_IS_ON).getValue(Boolean.class)));
		MyPreference.setLinkBanner(context, ss.child(DataAds.FIELD_LINK_BANNER).getValue(String.class));
		MyPreference.setImageBanner(context, ss.child(DataAds.FIELD_IMAGE_BANNER).getValue(String.class));
		MyPreference.setTitlePopup(context, ss.child(DataAds.FIELD_TITLE_POPUP).getValue(String.class));
		MyPreference.setLinkPopup(context, ss.child(DataAds.FIELD_LINK_POPUP).getValue(String.class));
		MyPreference.setImagePopup(context, ss.child(DataAds.FIELD_IMAGE_POPUP).getValue(String.class));
	}
}
