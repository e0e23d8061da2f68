/*
 * Runs the app rather than checking it: nothing is asserted, and the run fails only if launching
 * or writing the image throws. NATIVE graphics mode makes drawing produce real pixels in the
 * bitmap.
 */
package com.renlevo.dailyminutesworkout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, not a test: does the phone's part under Robolectric, the app's host. It starts
 * the manifest's MAIN/LAUNCHER activity as the launcher does, then saves the screen as
 * target/screen.png and prints its path. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void launch() throws Exception {
		Host.setUp();
		Activity activity = Host.launch();
		// Two seconds let work posted after the launch settle before the screen is captured.
		Host.wait(2000);

		View screen = activity.getWindow().getDecorView();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// The decor view is measured EXACTLY and laid out by hand at the full display size, so it
		// draws at the screen's size whatever layout has or has not run.
		screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, width, height);
		// ARGB_8888 keeps full colour and alpha in the capture.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, which Maven sets to the project root; the
		// target folder must already exist.
		File png = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + activity.getLocalClassName() + ": " + png);
	}
}
