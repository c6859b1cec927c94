/*
 * Acts as the home screen: its buttons open the photo source screen (MiddleAct), rate or share the
 * app, and open store pages for other apps, while a banner and an interstitial ad run. onCreate
 * loads the Facebook interstitial first. Its callbacks show it when loaded or, on error,
 * initialise MobileCore and show a MobileCore interstitial instead. The text buttons play the
 * shared fade animation before launching their intent, while the three app tiles only zoom in when
 * the screen appears. Pressing back opens RecommendedAppsActivity and closes this screen.
 */
package com.evrivik.newyear.photoframes.ultimate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class HomePageFrames extends Activity implements InterstitialAdListener{

	LinearLayout select,app1_gpstracker_rfa,app2_agescanner_rfa,app3_lovetest_rfa;
	TextView share_app,rate_app,recomm_apps;
	TextView head_main_s;
	private InterstitialAd interstitialAd_fb;
	AdView adViewFB;
	public static final String interstitialIDFB ="YOUR_FB_INTERSTITIAL_ID";
	AdRequest adRequest;
	private AlphaAnimation buttonClickeffect;
	public static final String bannerIDFB = "YOUR_FB_BANNER_ID";
	TextView t1_hf, t3_hf, t4_hf, t5_hf;
	Typeface face;
	Animation  zoomin;

	/**
	 * Uses the interstitial id constant and sets this activity as listener, so the callbacks at
	 * the end of the class decide what gets shown.
	 */
	private  void loadInterstitialAdFB() {
        // Instantiate the interstitial ad
        interstitialAd_fb = new InterstitialAd(getApplicationContext(), interstitialIDFB);
        // Set the listener to use the callbacks below
        interstitialAd_fb.setAdListener(this);
        // Initiate loading of the ad
        interstitialAd_fb.loadAd();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_pg_frames);

		loadInterstitialAdFB();

		// The banner is added in code to the root RelativeLayout, then loaded.
		adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.home_relative);
		layout.addView(adViewFB);
		adViewFB.loadAd();

		buttonClickeffect = new AlphaAnimation(1f, 0.2f);

		select = (LinearLayout) findViewById(R.id.next_pg_id);
		rate_app = (TextView) findViewById(R.id.rate_app_id);
		share_app = (TextView) findViewById(R.id.share_app_id);
		recomm_apps = (TextView) findViewById(R.id.btn_recom_id);
		app1_gpstracker_rfa = (LinearLayout) findViewById(R.id.layot_s1);
		app2_agescanner_rfa = (LinearLayout) findViewById(R.id.layot_s2);
		app3_lovetest_rfa = (LinearLayout) findViewById(R.id.layot_s3);

		// One Animation instance is attached to all three tiles, so they share its timing and zoom
		// in together.
		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		app1_gpstracker_rfa.setAnimation(zoomin);	
		app2_agescanner_rfa.setAnimation(zoomin);
		app3_lovetest_rfa.setAnimation(zoomin);
		
		select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the camera or gallery choice screen; this activity stays in the back stack
				// under it.
				v.startAnimation(buttonClickeffect);
				Intent in = new Intent(getApplicationContext(),
						MiddleAct.class);
				startActivity(in);
			}
		});

		rate_app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// ACTION_VIEW on an https store address, so either a store app or a browser can
				// handle it.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.evrivik.newyear.photoframes.ultimate"));
				startActivity(intent);

			}

		});

		share_app.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent share = new Intent(Intent.ACTION_SEND);
				// Plain-text share carrying the app name and its store address on a second line;
				// createChooser makes the user pick a target each time instead of using a default
				// app.
				share.setType("text/*");
				
				share.putExtra(Intent.EXTRA_TITLE, "New Year Photo Frames Ultimate");
				share.putExtra(Intent.EXTRA_TEXT, "New Year Photo Frames Ultimate"+"\n"+"https://play.google.com/store/apps/details?id=com.evrivik.newyear.photoframes.ultimate");
				startActivity(Intent.createChooser(share, "share"));

			}
		});

		recomm_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// Opens the store's developer listing page in whatever app handles the https
				// address.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=Code+To+Build"));
				startActivity(intent);

			}
		});
		
		app1_gpstracker_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id=com.evrivik.mobilelocationtracker"));
				startActivity(intent);
				
			}
		});
		app2_agescanner_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id=com.evrivik.agescanner"));
				startActivity(intent);
				
			}
			});
		app3_lovetest_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(Intent.ACTION_VIEW , Uri.parse("market://details?id=com.evrivik.lovecalculatortest"));
				startActivity(intent);
				
			}
			});

	}
	@Override
	public void onBackPressed() {
		// Back does not simply return: it starts RecommendedAppsActivity and then finishes this
		// screen. super.onBackPressed also finishes, so this activity ends either way.
		startActivity(new Intent(getApplicationContext(),RecommendedAppsActivity.class));
		finish();
		super.onBackPressed();
	}
	
	@Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    	// On a Facebook load failure, MobileCore is initialised for interstitials with debug
    	// logging, at this point and on each error, before its interstitial is shown.
    	MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,
    			MobileCore.AD_UNITS.INTERSTITIAL);
    	MobileCore.showInterstitial(this,null);

    }

    /**
     * Shows the Facebook interstitial as soon as it loads, which is shortly after onCreate.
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
