/*
 * Robolectric tests for the sample's banner and full-screen ad screens. They work by idling the
 * main looper, so posted callbacks and delayed requests run only when a test lets them. A test
 * switches the network off when it needs a failure. It reads the "ADWO_FAILED_RECORD" time in the
 * "ADWO_FULLSCREEN_AD" preferences to check the 48-hour block. FullScreenActivity.displayer is
 * static and shared by every screen, so it is cleared before each test.
 */
package com.calvidor.sample;

import static com.ixvirix.bubbledexlue.FrozenBubbleTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvidor.adsdk.AdwoAdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

	/**
	 * 48 hours in milliseconds: 48 × 3600 × 1000 = 172800000.
	 */
	static final long HOURS_48 = 172800000L;

	Context app = RuntimeEnvironment.getApplication();
	/**
	 * Mode 0 is Context.MODE_PRIVATE; the full-screen screen is expected to keep its failure time
	 * here.
	 */
	SharedPreferences records = app.getSharedPreferences("ADWO_FULLSCREEN_AD", 0);
	ShadowLooper main = shadowOf(Looper.getMainLooper());

	/**
	 * The field is static, so a displayer left by one test's screen would break the assertNull
	 * checks of the next.
	 */
	@Before
	public void noDisplayerLeftFromAnotherTest() {
		FullScreenActivity.displayer = null;
	}

	void offline() {
		// The ConnectivityManager shadow then reports no active network, which
		// AdDisplayer.isOnline reads as offline because it returns false for null.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void bannerIsAddedToTheLayoutAndItsListenerHears() {
		AdwoSampleActivity online = Robolectric.buildActivity(AdwoSampleActivity.class).setup().get();
		// The banner posts its result once attached, so the looper must run before the log is
		// checked.
		main.idle();
		assertTrue(((LinearLayout) online.findViewById(R.id.layout)).getChildAt(0) instanceof AdwoAdView);
		assertTrue(logged("AdwoSampleActivity", "onReceiveAd"));
		assertFalse(logged("AdwoSampleActivity", "onFailedToReceiveAd"));

		// ShadowLog keeps the first screen's messages for the rest of the test, so the failure is
		// checked only by its presence after going offline.
		offline();
		Robolectric.buildActivity(AdwoSampleActivity.class).setup();
		main.idle();
		assertTrue(logged("AdwoSampleActivity", "onFailedToReceiveAd"));
	}

	@Test
	public void fullScreenAdComesAfterThreeSecondsAndGoesWithTheScreen() {
		// The clock is read before setup so the idle below stops exactly 1 ms short of three
		// seconds. If setup moved nothing, it idles 2999 ms; if setup used 5 ms, it idles 2994.
		long created = SystemClock.uptimeMillis();
		ActivityController<FullScreenActivity> screen = Robolectric.buildActivity(FullScreenActivity.class).setup();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().getRequestedOrientation());
		ViewGroup layout = screen.get().findViewById(R.id.layout);
		main.idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
		// Still null at 2999 ms: the request must not fire early.
		assertNull(FullScreenActivity.displayer);
		main.idleFor(Duration.ofMillis(1));
		// The extra idle runs the callbacks posted during the 3000 ms step, such as
		// onLoadAdComplete, before the layout is counted.
		main.idle();
		assertEquals(1, layout.getChildCount());
		assertTrue(logged("FullScreenActivity", "onLoadAdComplete"));

		// Destroying the screen is expected to dismiss the ad, removing its view and clearing
		// displayer, so that a later screen can request again.
		screen.destroy();
		main.idle();
		assertEquals(0, layout.getChildCount());
		assertTrue(logged("FullScreenActivity", "onAdDismiss"));
		assertNull(FullScreenActivity.displayer);
		Robolectric.buildActivity(FullScreenActivity.class).setup();
		main.idleFor(Duration.ofMillis(3000));
		assertNotNull(FullScreenActivity.displayer);
	}

	@Test
	public void leavingBeforeThreeSecondsRequestsNothingAndTheNextScreenStillGetsAnAd() {
		// Destroyed right after setup, before the three-second delay, so the pending request must
		// never run.
		Robolectric.buildActivity(FullScreenActivity.class).setup().destroy();
		main.idleFor(Duration.ofMillis(3000));
		assertNull(FullScreenActivity.displayer);
		Robolectric.buildActivity(FullScreenActivity.class).setup();
		main.idleFor(Duration.ofMillis(3000));
		assertNotNull(FullScreenActivity.displayer);
	}

	@Test
	public void failureIsRecordedAndBlocksRequestsFor48Hours() {
		offline();
		ActivityController<FullScreenActivity> screen = Robolectric.buildActivity(FullScreenActivity.class).setup();
		main.idleFor(Duration.ofMillis(3000));
		// 0 is the default and means no record; the check needs a real wall-clock time no later
		// than now.
		long recorded = records.getLong("ADWO_FAILED_RECORD", 0);
		assertTrue(recorded > 0 && recorded <= System.currentTimeMillis());
		screen.destroy();

		// A new screen within 48 hours of the recorded failure is expected not to request at all,
		// so displayer stays null.
		Robolectric.buildActivity(FullScreenActivity.class).setup();
		main.idleFor(Duration.ofMillis(3000));
		assertNull(FullScreenActivity.displayer);
	}

	@Test
	public void failureOlderThan48HoursIsClearedAndRequestsAgain() {
		// One millisecond past the window: at time T the record is T − 172800001. It therefore
		// counts as expired and must be removed during setup, before any delay runs.
		records.edit().putLong("ADWO_FAILED_RECORD", System.currentTimeMillis() - HOURS_48 - 1).commit();
		Robolectric.buildActivity(FullScreenActivity.class).setup();
		assertFalse(records.contains("ADWO_FAILED_RECORD"));
		main.idleFor(Duration.ofMillis(3000));
		assertNotNull(FullScreenActivity.displayer);
	}
}
