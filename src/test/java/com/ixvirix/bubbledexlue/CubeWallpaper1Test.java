/*
 * Robolectric tests for the engine of the CubeWallpaper1 service. They check how a surface size
 * sets the scaled bitmap and the service's display mode. They check how visibility and surface
 * loss start and stop the redraw task on the main looper. They check how touch events set the
 * point that drawTouchPoint draws. Each test gets a freshly set-up service and an engine from its
 * onCreateEngine.
 */
package com.ixvirix.bubbledexlue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CubeWallpaper1Test {

	CubeWallpaper1 service = Robolectric.setupService(CubeWallpaper1.class);
	CubeWallpaper1.CubeEngine engine = (CubeWallpaper1.CubeEngine) service.onCreateEngine();
	ShadowLooper main = shadowOf(Looper.getMainLooper());

	/**
	 * Reports a surface size through onSurfaceChanged, then reads the private bmp field by
	 * reflection. setAccessible lifts the access check that would otherwise throw.
	 */
	Bitmap scaledTo(int width, int height) throws Exception {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, width, height);
		Field bmp = CubeWallpaper1.CubeEngine.class.getDeclaredField("bmp");
		bmp.setAccessible(true);
		return (Bitmap) bmp.get(engine);
	}

	@Test
	public void surfaceSizeScalesWallpaperAndSetsDisplayMode() throws Exception {
		Bitmap bmp = scaledTo(480, 800);
		assertEquals(480, bmp.getWidth());
		assertEquals(800, bmp.getHeight());
		assertEquals(service.DISPLAY_HDPI, service.mDisplayMode);
		scaledTo(320, 480);
		assertEquals(service.DISPLAY_MDPI, service.mDisplayMode);
		scaledTo(480, 854);
		assertEquals(service.DISPLAY_HHDPI, service.mDisplayMode);
		scaledTo(720, 1280);
		assertEquals(service.DISPLAY_HDPI, service.mDisplayMode);
		scaledTo(480, 720);
		assertEquals(service.DISPLAY_MDPI, service.mDisplayMode);
	}

	/**
	 * getNextScheduledTaskTime returns a zero Duration when nothing is queued, which this turns
	 * into -1. Otherwise it gives the milliseconds left before the next task.
	 */
	long nextRedrawIn() {
		Duration next = main.getNextScheduledTaskTime();
		return next.isZero() ? -1 : next.toMillis() - SystemClock.uptimeMillis();
	}

	@Test
	public void redrawsEvery40msWhileVisible() throws Exception {
		scaledTo(480, 800);
		// No redraw is scheduled until the engine becomes visible.
		assertEquals(-1, nextRedrawIn());
		engine.onVisibilityChanged(true);
		assertEquals(40, nextRedrawIn());
		main.idleFor(Duration.ofMillis(40));
		// After one frame runs, the next is again 40 ms away, so each draw must schedule the one
		// after it.
		assertEquals(40, nextRedrawIn());
		engine.onVisibilityChanged(false);
		assertEquals(-1, nextRedrawIn());

		engine.onVisibilityChanged(true);
		// Losing the surface must cancel the pending redraw even while the engine is still
		// visible.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertEquals(-1, nextRedrawIn());
	}

	@Test
	public void moveKeepsTheTouchPointAndOtherActionsClearIt() {
		final List<float[]> circles = new ArrayList<>();
		// Records each circle's centre instead of drawing it, so the test sees where
		// drawTouchPoint puts the point and whether it draws one at all.
		Canvas canvas = new Canvas() {
			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				circles.add(new float[] {cx, cy});
			}
		};
		// A move at (30, 50) sets the point. The up event below clears it, so the second draw adds
		// no circle.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 50, 0));
		engine.drawTouchPoint(canvas);
		assertEquals(1, circles.size());
		assertEquals(30, circles.get(0)[0], 0);
		assertEquals(50, circles.get(0)[1], 0);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 50, 0));
		engine.drawTouchPoint(canvas);
		assertEquals(1, circles.size());
	}
}
