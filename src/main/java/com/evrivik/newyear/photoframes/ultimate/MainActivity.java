package com.evrivik.newyear.photoframes.ultimate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Puts the frame over the photo picked in MiddleAct. Save draws both into one bitmap, stores it in
 * bitmaps and opens Allshare.
 */
public class MainActivity extends Activity {
	FrameLayout frame_container;
	ImageView photo;
	LinearLayout save_frame;
	private AlphaAnimation buttonClickeffect;
	/**
	 * The framed picture that Allshare shows and shares.
	 */
	public static Bitmap bitmaps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		buttonClickeffect = new AlphaAnimation(1f, 0.2f);

		frame_container = (FrameLayout) findViewById(R.id.frame_container_id);
		photo = (ImageView) findViewById(R.id.photo_id);
		// MiddleAct.image must already hold the picked picture; this screen reads that static
		// directly, so it must be opened only after a pick.
		photo.setImageDrawable(MiddleAct.image.getDrawable());
		save_frame = (LinearLayout) findViewById(R.id.save_frame_id);

		save_frame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// The bitmap takes the container's laid-out size, so the saved image matches the
				// screen area pixel for pixel. A zero width or height, as before layout, makes
				// createBitmap throw.
				bitmaps = Bitmap.createBitmap(frame_container.getWidth(),
						frame_container.getHeight(), Bitmap.Config.ARGB_8888);
				// Draws the container's children in layout order, so the frame lands over the
				// photo.
				frame_container.draw(new Canvas(bitmaps));
				// bitmaps is set before Allshare starts because Allshare reads it.
				Intent in = new Intent(getApplicationContext(), Allshare.class);
				startActivity(in);
			}
		});
	}
}
