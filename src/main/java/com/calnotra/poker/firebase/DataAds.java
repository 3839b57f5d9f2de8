/*
 * Carries the advertising settings kept in Firebase Realtime Database: an on flag, plus a title,
 * link and image for a banner and for a popup. toMap turns an object into the key-value form that
 * Firebase writes, using the FIELD_ names as keys. getDataAds starts a one-time read of the
 * poker/ads node, and its result goes to an AdsDataListener built with the given context.
 */
package com.calnotra.poker.firebase;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdsDataListener;

public class DataAds {
    public static final String FIELD_IS_ON = "is_on";
    public static final String FIELD_TITLE_BANNER = "title_banner";
    public static final String FIELD_LINK_BANNER = "link_banner";
    public static final String FIELD_IMAGE_BANNER = "image_banner";
    public static final String FIELD_TITLE_POPUP = "title_popup";
    /**
     * This key is spelled with pop_up while the other popup keys use popup, so code reading the
     * node should use the constant.
     */
    public static final String FIELD_LINK_POPUP = "link_pop_up";
    public static final String FIELD_IMAGE_POPUP = "image_popup";

    public boolean mIsOn;
    public String mTitleBanner;
    public String mLinkBanner;
    public String mImageBanner;
    public String mTitlePopup;
    public String mLinkPopup;
    public String mImagePopup;


    public DataAds(boolean isOn, String titleBanner, String linkBanner, String imageBanner, String titlePopup, String linkPopup, String imagePopup) {
        this.mIsOn = isOn;
        this.mTitleBanner = titleBanner;
        this.mLinkBanner = linkBanner;
        this.mImageBanner = imageBanner;
        this.mTitlePopup = titlePopup;
        this.mLinkPopup = linkPopup;
        this.mImagePopup = imagePopup;
    }

    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put(FIELD_IS_ON, mIsOn);
        result.put(FIELD_TITLE_BANNER, mTitleBanner);
        result.put(FIELD_LINK_BANNER, mLinkBanner);
        result.put(FIELD_IMAGE_BANNER, mImageBanner);
        result.put(FIELD_TITLE_POPUP, mTitlePopup);
        result.put(FIELD_LINK_POPUP, mLinkPopup);
        result.put(FIELD_IMAGE_POPUP, mImagePopup);

        return result;
    }

    public static void getDataAds(Context context) {
        try {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference root = database.getReference();
            DatabaseReference adsRef = root.child("poker")
                    .child("ads");
            ValueEventListener listener = new AdsDataListener(context);
            // The read completes later on the listener, not in this method; if setting it up
            // throws, the exception is swallowed and no listener is attached, so the caller gets
            // no signal either way.
            adsRef.addListenerForSingleValueEvent(listener);
        } catch (Exception ignore) {

        }
    }
}
