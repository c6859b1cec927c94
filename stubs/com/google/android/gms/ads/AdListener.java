// Stand-in for Google Mobile Ads (AdMob).
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}
}
