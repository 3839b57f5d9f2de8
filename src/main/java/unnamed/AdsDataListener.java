/*
 * Firebase callback that copies six fields of a changed ads snapshot into MyPreference, one setter
 * call per field.
 */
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
	public AdsDataListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onDataChange(DataSnapshot snapshot)
	{
		if(!snapshot.exists())
			return;
		// A missing is_on reads as off.
		MyPreference.setIsOn(context, Boolean.TRUE.equals(snapshot.child(DataAds.FIELD_IS_ON).getValue(Boolean.class)));
		// getValue on a missing child gives null, and that null is passed to the setter as it is.
		MyPreference.setLinkBanner(context, snapshot.child(DataAds.FIELD_LINK_BANNER).getValue(String.class));
		MyPreference.setImageBanner(context, snapshot.child(DataAds.FIELD_IMAGE_BANNER).getValue(String.class));
		MyPreference.setTitlePopup(context, snapshot.child(DataAds.FIELD_TITLE_POPUP).getValue(String.class));
		MyPreference.setLinkPopup(context, snapshot.child(DataAds.FIELD_LINK_POPUP).getValue(String.class));
		MyPreference.setImagePopup(context, snapshot.child(DataAds.FIELD_IMAGE_POPUP).getValue(String.class));
	}
}
