/*
 * Shows the finished framed picture and lets the user share it or go back to the home screen,
 * while running a banner and an interstitial ad. onCreate starts loading a Facebook interstitial
 * and banner, then shows the bitmap held in the static MainActivity.bitmaps. onClick writes that
 * same bitmap to a JPEG file on external storage and passes the file URI to a send intent. The ad
 * callbacks chain: a loaded Facebook interstitial is shown at once, and a Facebook error starts an
 * AdMob interstitial that shows itself once loaded.
 */
package com.evrivik.newyear.photoframes.ultimate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Allshare extends Activity implements View.OnClickListener,InterstitialAdListener{
	ImageView modifiedimage;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	LinearLayout share_frames,home_frames;
	private AlphaAnimation buttonClickeffect;
	Bitmap bmap, bit;
	public ProgressDialog mProgress;
	AdView adViewFB;
	FileOutputStream fo;
	AdRequest adRequest;
	private InterstitialAd interstitial;
	String filepath;
	public  Handler mRunOnUi = new Handler();
	public static final String[] PERMISSIONS = new String[] { "publish_stream",
			"read_stream", "offline_access" };
	public byte[] image;

	/**
	 * Registers this activity as the listener, so onAdLoaded or onError below decides which
	 * interstitial the user ends up seeing.
	 */
	private  void loadInterstitialAdFB() {
        // Instantiate the interstitial ad
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(),
        		"YOUR_FB_INTERSTITIAL_ID");
        // Set the listener to use the callbacks below
		interstitialAd_fb.setAdListener(this);
        // Initiate loading of the ad
		interstitialAd_fb.loadAd();
    }

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allshare1);

		loadInterstitialAdFB();

		// The banner is built in code and appended to the screen's root RelativeLayout rather than
		// declared in the layout file, then loaded.
		adViewFB = new AdView(this, "YOUR_FB_BANNER_ID", AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.allShare_relative);
		layout.addView(adViewFB);
		adViewFB.loadAd();

		// Fades from full opacity to 0.2; one instance is played on whichever button is tapped as
		// click feedback.
		buttonClickeffect = new AlphaAnimation(1f, 0.2f);

		share_frames = (LinearLayout) findViewById(R.id.share_image_frames_final);
		home_frames = (LinearLayout) findViewById(R.id.home_final_frames);
		share_frames.setOnClickListener(this);
		home_frames.setOnClickListener(this);

		modifiedimage = (ImageView) findViewById(R.id.modifiedimage);
		// MainActivity.bitmaps is dereferenced here without a check, so it must already hold the
		// edited picture when this screen opens.
		modifiedimage.setImageBitmap(MainActivity.bitmaps);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		MainActivity.bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickeffect);
		switch (v.getId()) {
		case R.id.share_image_frames_final:
			// Share path: compress the shared bitmap at JPEG quality 100 into memory, write the
			// bytes to image_frame.jpg in the external storage root, then send that file's URI.
			// The name is fixed, so each share overwrites the previous file.
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			ByteArrayOutputStream bytes2 = new ByteArrayOutputStream();
			MainActivity.bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, bytes2);
			 File f2 = new File(Environment.getExternalStorageDirectory()
					+ File.separator +"image_frame"+".jpg");
			try {
				f2.createNewFile();
				fo = new FileOutputStream(f2);
				fo.write(bytes2.toByteArray());
				fo.close();
			} catch (IOException e) {
				e.printStackTrace();
				// If creating or writing the file fails, the share is abandoned and no intent is
				// started.
				return;
			}
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f2));
			startActivity(share);

			break;
		case R.id.home_final_frames:
			Intent intent = new Intent(getApplicationContext(),HomePageFrames.class);
			// With CLEAR_TOP, if the home activity is already in the back stack, the activities
			// above it, including this one, are removed instead of a new copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		// The home case has no break and falls into default, which only breaks.
		default:
			break;
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {

	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {

	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		// Facebook interstitial failed, fall back to an AdMob interstitial
		adRequest = new AdRequest.Builder().build();
		final InterstitialAd mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		mInterstitialAd.loadAd(adRequest);
		// The local is final so the anonymous listener can call show on it once the AdMob ad has
		// loaded.
		mInterstitialAd.setAdListener(new AdListener() {

			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
		});
	}

	@Override
	public void onAdLoaded(Ad facebookAd) {
		// Show the ad
		interstitialAd_fb.show();
	}

	@Override
	public void onAdClicked(Ad arg0) {

	}
}
