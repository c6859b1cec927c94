/*
 * Lets the user take a photo with the camera or pick one from the gallery, then opens
 * MainActivity. onClick starts a pick or capture activity for a result, with request code 1 for
 * the gallery and CAMERA_REQUEST for the camera. onActivityResult matches those codes, puts the
 * chosen image into the static image view and starts MainActivity. The image view is public
 * static, so the picture stays reachable from other classes after this screen. Ads follow the home
 * screen's pattern: a banner, plus a Facebook interstitial shown when loaded, with a MobileCore
 * interstitial on error.
 */
package com.evrivik.newyear.photoframes.ultimate;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mobilcore.MobileCore;

public class MiddleAct extends Activity implements View.OnClickListener,InterstitialAdListener {
	LinearLayout camera_suit, gallery_suit;
	TextView select_text, gall_text, cam_text;
	private AlphaAnimation buttonClickEffect;
	/**
	 * Request code for the camera capture. The gallery uses the literal 1, so the two values must
	 * stay distinct for onActivityResult to tell the results apart.
	 */
	private static final int CAMERA_REQUEST = 1888;
	public static ImageView image;
	Bitmap bmp;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	AdView adViewFB;
	AdRequest adRequest;
	Typeface face;

	private  void loadInterstitialAdFB() {
        // Instantiate the interstitial ad

		interstitialAd_fb = new InterstitialAd(getApplicationContext(),
				"YOUR_FB_INTERSTITIAL_ID");
        // Set the listener to use the callbacks below
		interstitialAd_fb.setAdListener(this);
        // Initiate loading of the ad
		interstitialAd_fb.loadAd();
    }

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.middleactivity);

		loadInterstitialAdFB();
		adViewFB = new AdView(this, "YOUR_FB_BANNER_ID", AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.middle_relative);
		layout.addView(adViewFB);
		adViewFB.loadAd();

		buttonClickEffect = new AlphaAnimation(1f, 0.2f);

		select_text = (TextView) findViewById(R.id.headd_select_text_camgal_id);
		gall_text = (TextView) findViewById(R.id.text_gall_id);
		cam_text = (TextView) findViewById(R.id.text_cam_id);

		// The font is read from the app's assets once and the same Typeface is applied to all
		// three labels.
		face = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSerif-BoldItalic.ttf");
		select_text.setTypeface(face);
		gall_text.setTypeface(face);
		cam_text.setTypeface(face);

		gallery_suit = (LinearLayout) findViewById(R.id.suit_gal_id);
		camera_suit = (LinearLayout) findViewById(R.id.suit_cam_id);

		image = (ImageView) findViewById(R.id.image);
		// The view only carries the chosen picture and is never shown on this screen.
		image.setVisibility(View.INVISIBLE);
		camera_suit.setOnClickListener(this);
		gallery_suit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		v.startAnimation(buttonClickEffect);
		switch (v.getId()) {
		case R.id.suit_gal_id:

			// ACTION_PICK on the external images collection returns the chosen image's content URI
			// as the result intent's data.
			Intent pickPhoto = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(pickPhoto, 1);
			break;
		case R.id.suit_cam_id:
			// Without EXTRA_OUTPUT, the camera returns only a small thumbnail bitmap in the "data"
			// extra, which is what onActivityResult reads.
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultcode,
			Intent intent) {

		super.onActivityResult(requestCode, resultcode, intent);
		// A cancelled capture returns a code other than RESULT_OK and is skipped, leaving the user
		// on this screen.
		if (requestCode == CAMERA_REQUEST && resultcode == RESULT_OK) {
			bmp = (Bitmap) intent.getExtras().get("data");
			image.setImageBitmap(bmp);

			// MainActivity is started on top, so back returns to this choice screen.
			Intent i = new Intent(MiddleAct.this, MainActivity.class);
			startActivity(i);
		}
		// Gallery result: a null intent or a code other than RESULT_OK counts as a cancel and is
		// only logged.
		if (requestCode == 1) {

			if (intent != null && resultcode == RESULT_OK) {
				Uri selectedImage = intent.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				// The file path read from the cursor is never used. The image is loaded from the
				// content URI instead, so a provider with no cursor or no file path still works.
				if (cursor != null) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					if (cursor.moveToFirst() && columnIndex >= 0) {
						@SuppressWarnings("unused")
						String picturePath = cursor.getString(columnIndex);
					}
					cursor.close();
				}
				// The image is decoded straight from the content URI into the static view before
				// MainActivity starts.
				image.setImageURI(selectedImage);
				Intent i = new Intent(MiddleAct.this, MainActivity.class);
				startActivity(i);

			} else {
				Log.d("Status:", "Photopicker canceled");
			}
		}

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		// Facebook interstitial failed, fall back to a MobileCore interstitial

    	MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,
    			MobileCore.AD_UNITS.INTERSTITIAL);
    	// MobileCore is initialised with debug logging each time an error arrives, then its
    	// interstitial is shown.
    	MobileCore.showInterstitial(this,null);

	}

	/**
	 * Shows the Facebook interstitial as soon as it loads, shortly after the screen opens.
	 */
	@Override
	public void onAdLoaded(Ad facebookAd) {
        // Show the ad
        interstitialAd_fb.show();
	}

	@Override
	public void onAdClicked(Ad arg0) {
		
	}

}
