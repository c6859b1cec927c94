/*
 * Robolectric tests that click views on HomePageFrames and read the next intent recorded on the
 * shadow activity, so no target screen really starts. They check that the launcher opens the home
 * screen, that each tile builds its screen, store or chooser intent, and that Back hands over to
 * RecommendedAppsActivity.
 */
package com.evrivik.newyear.photoframes.ultimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageFramesTest {
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.evrivik.newyear.photoframes.ultimate";
	private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Code+To+Build";
	private HomePageFrames home;

	@Before
	public void setUp() {
		// setup() runs create, start and resume and makes the activity visible, so views exist and
		// click listeners are attached before each test.
		home = Robolectric.buildActivity(HomePageFrames.class).setup().get();
	}

	private Intent clicked(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Returns the intent the click started, or null if it started none; each call consumes one
		// recorded intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void assertViews(String page, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(page), intent.getData());
	}

	@Test
	public void launcherIntentStartsHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Builds whatever activity the manifest marks as launcher, so the check fails if that
		// entry names a class that is neither HomePageFrames nor a subclass of it.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		assertTrue(Robolectric.buildActivity(launcher, launch).setup().get() instanceof HomePageFrames);
	}

	@Test
	public void startTileOpensPhotoPick() {
		assertEquals(MiddleAct.class.getName(), clicked(home, R.id.next_pg_id).getComponent().getClassName());
	}

	@Test
	public void rateAndMoreAppsOpenStorePages() {
		assertViews(STORE_PAGE, clicked(home, R.id.rate_app_id));
		assertViews(DEVELOPER_PAGE, clicked(home, R.id.btn_recom_id));
	}

	@Test
	public void shareOffersTitleAndStoreLinkAsText() {
		Intent chooser = clicked(home, R.id.share_app_id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent in EXTRA_INTENT; its text is the app title and
		// the store link joined by a newline.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/*", share.getType());
		assertEquals("New Year Photo Frames Ultimate\n" + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void appTilesOpenTheirOwnMarketPages() {
		assertViews("market://details?id=com.evrivik.mobilelocationtracker", clicked(home, R.id.layot_s1));
		assertViews("market://details?id=com.evrivik.agescanner", clicked(home, R.id.layot_s2));
		assertViews("market://details?id=com.evrivik.lovecalculatortest", clicked(home, R.id.layot_s3));
	}

	@Test
	public void backOpensRecommendedAppsWhichOpensDeveloperPage() {
		home.onBackPressed();
		// Back must finish the home screen as well as start the next one, so home leaves the back
		// stack.
		assertTrue(home.isFinishing());
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(RecommendedAppsActivity.class.getName(), next.getComponent().getClassName());
		// Building from the recorded intent gives the new activity the same intent it would get on
		// a device.
		RecommendedAppsActivity recommended = Robolectric.buildActivity(RecommendedAppsActivity.class, next).setup().get();
		assertViews(DEVELOPER_PAGE, clicked(recommended, R.id.more_apps_id));
	}
}
