/*
 * Shows a screen whose single tile opens the developer page of the app store. HomePageFramesTest
 * reaches this screen through Back on the home screen.
 */
package com.evrivik.newyear.photoframes.ultimate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Opened by Back on the home screen: leads to the developer's other apps.
 */
public class RecommendedAppsActivity extends Activity {
	LinearLayout more_apps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_apps);

		more_apps = (LinearLayout) findViewById(R.id.more_apps_id);
		more_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_VIEW with an https address lets any app that handles it, a store app or a
				// browser, open the page.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=Code+To+Build"));
				startActivity(intent);
			}
		});
	}
}
