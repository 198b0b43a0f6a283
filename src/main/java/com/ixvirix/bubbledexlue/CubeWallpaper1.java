/*
 * Runs a live wallpaper whose engine decodes R.drawable.wallpaper once, scales it to the surface
 * on each size change, and draws it in drawFrame. drawFrame posts itself again on the shared
 * Handler every 40 ms (1000 / 25) while the wallpaper is visible. Hiding, surface destruction and
 * engine destruction all remove the pending post, which ends the loop. Offset changes redraw at
 * once; touches only update fields.
 */
package com.ixvirix.bubbledexlue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class CubeWallpaper1 extends WallpaperService {
	/**
	 * One Handler, made on the service's thread, schedules redraws for every engine this service
	 * creates; each engine removes only its own Runnable.
	 */
	private final Handler mHandler = new Handler();

	Bitmap bitmap = null;
	public final int DISPLAY_HDPI = 1;
	public final int DISPLAY_MDPI = 2;
	public final int DISPLAY_HHDPI = 3;
	
	public int mDisplayMode;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}

	class CubeEngine extends Engine {

		private final Paint mPaint = new Paint();
		private float mCenterX;
		private float mCenterY;

		private float mTouchX = -1;
		private float mTouchY = -1;

		private float mOffset;

		private Bitmap candy_start_green;
		private Bitmap candy_start_yellow;
		private Bitmap candy_stop_green;
		private Bitmap candy_stop_yellow;
		private Bitmap bmp;
		private Bitmap tBmp;

		private boolean mVisible;
		private long mStartTime;

		/**
		 * One Runnable instance is reused so that removeCallbacks can cancel a pending redraw
		 * before a new one is posted.
		 */
		private final Runnable mDrawCube = new Runnable() {
			public void run() {
				drawFrame();
			}
		};

		CubeEngine() {
			// Create a Paint for drawing
			final Paint paint = mPaint;
			paint.setColor(Color.WHITE);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.STROKE);


			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDither = true;
			
			if(tBmp !=null && !tBmp.isRecycled()){
				tBmp.recycle();
			}
			
			tBmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.wallpaper, opts);
			if (tBmp != null) {
				mStartTime = SystemClock.elapsedRealtime();
			}

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			// By default we don't get touch events, so enable them.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mHandler.removeCallbacks(mDrawCube);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawCube);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
		    // Heights are ints, so these tests mean exact equality: 480 gives MDPI, 800 HDPI and
		    // 854 HHDPI. Any taller surface falls back to HDPI and any other shorter one to MDPI,
		    // e.g. 1280 gives DISPLAY_HDPI and 720 gives DISPLAY_MDPI.
		    if(Math.abs(height-480) < 1){
		    	mDisplayMode = DISPLAY_MDPI;
		    } else if(Math.abs(height-800) < 1) {
		    	mDisplayMode = DISPLAY_HDPI;
		    } else if(Math.abs(height-854) < 1) {
		    	mDisplayMode = DISPLAY_HHDPI;
		    } else if(height > 854) {
		    	mDisplayMode = DISPLAY_HDPI;
		    } else {
		    	mDisplayMode = DISPLAY_MDPI;
		    }
			// The previous scaled copy is recycled before a new one replaces it, so repeated size
			// changes don't pile up old bitmaps.
			if(bmp !=null && !bmp.isRecycled()){
				bmp.recycle();
			}
			Log.w("livewallpaper CubeWallPaper", "onSurfacechanged: " + width + " " + height);
			// Scales to exactly width by height without filtering, so the image stretches when the
			// aspect ratios differ.
			bmp = Bitmap.createScaledBitmap(tBmp, width, height, false);
			if (bmp != null) {
				beginTime = System.currentTimeMillis();
				drawFrame();
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mVisible = false;
			mHandler.removeCallbacks(mDrawCube);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			mOffset = xOffset;
			drawFrame();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Only a moving pointer keeps a position; any other action resets both to -1, which
			// drawTouchPoint treats as no touch.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mTouchX = event.getX();
				mTouchY = event.getY();
			} else {
				mTouchX = -1;
				mTouchY = -1;
			}
			super.onTouchEvent(event);
		}

		long[] animationTime = { 2000, 4000, 1000 };
		int animationIndex = 0;
		long beginTime = 0;

		/*
		 * Draw one frame of the animation. This method gets called repeatedly
		 * by posting a delayed Runnable. You can do any drawing you want in
		 * here.
		 */
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();

			Canvas c = null;
			try {
				// lockCanvas can return null when the surface is not ready. The finally block
				// posts only a canvas that was locked, so an exception while drawing still
				// releases it.
				c = holder.lockCanvas();
				if (c != null) {
					// draw something
					c.save();
					c.drawBitmap(bmp, new Matrix(), mPaint);
					c.restore();
				}
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			// Reschedule the next redraw
			mHandler.removeCallbacks(mDrawCube);
			// Removing first keeps at most one redraw pending, even when several events call
			// drawFrame. Posting only while visible stops the loop once hidden.
			if (mVisible) {
				mHandler.postDelayed(mDrawCube, 1000 / 25);
			}
		}

		void drawTouchPoint(Canvas c) {
			if (mTouchX >= 0 && mTouchY >= 0) {
				c.drawCircle(mTouchX, mTouchY, 80, mPaint);
			}
		}
	}
}
