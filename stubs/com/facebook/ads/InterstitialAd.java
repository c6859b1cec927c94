// Stand-in for the Facebook Audience Network SDK: no ad network is reached here, so every load
// reports onError to its listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.onError(this, new AdError());
	}

	public void show() {
	}
}
