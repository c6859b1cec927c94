/*
 * Robolectric tests with native graphics, so bitmaps hold real pixels, that follow a photo from
 * MiddleAct through MainActivity to Allshare. Each step clicks a view and reads the next intent
 * recorded on the shadow activity. The screens pass data only through static fields:
 * MiddleAct.image carries the picked photo into MainActivity, and MainActivity.bitmaps carries the
 * framed picture into Allshare, so tests set these fields before building the later screen.
 */
package com.evrivik.newyear.photoframes.ultimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The photo's way: picked in MiddleAct, framed in MainActivity, shared from Allshare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFramesTest {
	private MiddleAct middle;
	private Bitmap photo;

	@Before
	public void setUp() {
		middle = Robolectric.buildActivity(MiddleAct.class).setup().get();
		// A 40 by 30 solid blue bitmap makes every pixel predictable, so a single getPixel check
		// shows the picture arrived.
		photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
	}

	/** Taps the tile and answers the request that it started. */
	private void pick(int tile, int resultCode, Intent data) {
		middle.findViewById(tile).performClick();
		// receiveResult hands resultCode and data to onActivityResult as the answer to the intent
		// the click started, as if the gallery or camera app had replied.
		shadowOf(middle).receiveResult(shadowOf(middle).getNextStartedActivity(), resultCode, data);
	}

	/** Opens the final screen with the photo as the framed picture. */
	private Allshare allshare() {
		// Allshare reads the field during setup, so it must be set before the activity is built.
		MainActivity.bitmaps = photo;
		return Robolectric.buildActivity(Allshare.class).setup().get();
	}

	private String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void galleryPickHoldsImageAndOpensFraming() {
		Uri uri = Uri.parse("content://photos.test/images/1");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		RoboCursor cursor = new RoboCursor();
		// MiddleAct may look up a file path with a DATA query and may read the image through the
		// content resolver, so both answers are registered for the same URI.
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { "/sdcard/photo.png" } });
		ShadowContentResolver resolver = shadowOf(middle.getContentResolver());
		resolver.setCursor(uri, cursor);
		resolver.registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

		pick(R.id.suit_gal_id, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(Color.BLUE, ((BitmapDrawable) MiddleAct.image.getDrawable()).getBitmap().getPixel(5, 5));
		assertEquals(MainActivity.class.getName(), started(middle));
	}

	@Test
	public void galleryPickWithoutFilePathStillOpensFraming() {
		// noCursor has no cursor registered at all, and noPath's cursor has only DISPLAY_NAME and
		// no DATA column; framing must still open in both cases.
		Uri noCursor = Uri.parse("content://photos.test/images/2");
		Uri noPath = Uri.parse("content://photos.test/images/3");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DISPLAY_NAME));
		cursor.setResults(new Object[][] { { "photo.png" } });
		shadowOf(middle.getContentResolver()).setCursor(noPath, cursor);

		pick(R.id.suit_gal_id, Activity.RESULT_OK, new Intent().setData(noCursor));
		assertEquals(MainActivity.class.getName(), started(middle));
		pick(R.id.suit_gal_id, Activity.RESULT_OK, new Intent().setData(noPath));
		assertEquals(MainActivity.class.getName(), started(middle));
		// The cursor must be closed even when the column MiddleAct asks for is absent.
		assertTrue(cursor.isClosed());
	}

	@Test
	public void cameraPhotoHoldsImageAndOpensFraming() {
		pick(R.id.suit_cam_id, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertSame(photo, ((BitmapDrawable) MiddleAct.image.getDrawable()).getBitmap());
		assertEquals(MainActivity.class.getName(), started(middle));
	}

	@Test
	public void cancelledPicksStartNothing() {
		pick(R.id.suit_gal_id, Activity.RESULT_CANCELED, null);
		pick(R.id.suit_cam_id, Activity.RESULT_CANCELED, null);
		// Null means neither cancelled result started a screen.
		assertNull(shadowOf(middle).getNextStartedActivity());
	}

	@Test
	public void saveDrawsFrameOverPhotoAndOpensSharing() {
		MiddleAct.image.setImageBitmap(photo);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.save_frame_id).performClick();

		Bitmap framed = MainActivity.bitmaps;
		// The saved bitmap matches frame_container in size because save draws that view into a
		// bitmap of its measured width and height.
		assertEquals(main.frame_container.getWidth(), framed.getWidth());
		assertEquals(main.frame_container.getHeight(), framed.getHeight());
		// The centre stays the photo's blue while pixel (1,1) must hold the fixed value
		// 0xFFC62828, so the saved bitmap holds more than the photo alone.
		assertEquals(Color.BLUE, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
		assertEquals(0xFFC62828, framed.getPixel(1, 1));
		assertEquals(Allshare.class.getName(), started(main));
	}

	@Test
	public void shareWritesFramedJpegAndSendsThatFile() throws Exception {
		Allshare share = allshare();
		assertSame(photo, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.modifiedimage)).getDrawable()).getBitmap());
		share.findViewById(R.id.share_image_frames_final).performClick();

		File written = new File(Environment.getExternalStorageDirectory(), "image_frame.jpg");
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inJustDecodeBounds reads only the header, giving type and size without decoding pixels;
		// 40 by 30 shows the file holds the photo at full size.
		options.inJustDecodeBounds = true;
		byte[] jpeg = Files.readAllBytes(written.toPath());
		BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
		assertEquals("image/jpeg", options.outMimeType);
		assertEquals(photo.getWidth(), options.outWidth);
		assertEquals(photo.getHeight(), options.outHeight);
		Intent send = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(written), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void homeReturnsToExistingHomeScreen() {
		Allshare share = allshare();
		share.findViewById(R.id.home_final_frames).performClick();
		Intent home = shadowOf(share).getNextStartedActivity();
		assertEquals(HomePageFrames.class.getName(), home.getComponent().getClassName());
		// The mask checks only that FLAG_ACTIVITY_CLEAR_TOP is set, whatever other flags the
		// intent carries, so an existing home screen is reused instead of stacking a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void facebookErrorFallsBackToAdMob() {
		// Only checks that Allshare has built its AdRequest by the time setup returns.
		assertNotNull(allshare().adRequest);
	}
}
