/*
 * Robolectric tests for the FrozenBubble launcher activity: its three buttons, the sessions it
 * starts and the score submission. The submission runs on an AsyncTask behind a progress dialog.
 * Each test launches the activity through the manifest's launcher intent. AsyncTask work goes to a
 * paused executor, so a test can check the dialog before it lets the task run, then idle the main
 * looper for the result. The logged helper is also used by the ad tests.
 */
package com.ixvirix.bubbledexlue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.doodlemobile.gamecenter.GameCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrozenBubbleTest {

	Context app = RuntimeEnvironment.getApplication();
	/**
	 * AsyncTask work waits here until runAll, which keeps a submit in progress for as long as the
	 * test needs.
	 */
	PausedExecutorService background = new PausedExecutorService();
	FrozenBubble activity;

	@Before
	public void launchFromManifest() {
		// Resolving the launch intent also proves that the manifest names FrozenBubble as the
		// launcher of this application id.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage("com.ixvirix.bubblelong");
		assertEquals(FrozenBubble.class.getName(), launcher.getComponent().getClassName());
		// Set before the activity is built, so every AsyncTask the activity starts uses the paused
		// executor.
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.buildActivity(FrozenBubble.class, launcher).setup().get();
	}

	/** Whether a message was logged under the tag. */
	public static boolean logged(String tag, String msg) {
		// Matches whole messages exactly. Logs build up during a test, so this shows only that a
		// message appeared at least once.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	@Test
	public void launcherShowsThreeButtonsAndStartsSessions() {
		assertEquals("Episode 1", ((TextView) activity.findViewById(R.id.episode1)).getText().toString());
		assertEquals("Arcade", ((TextView) activity.findViewById(R.id.arcade)).getText().toString());
		assertEquals("Game Center", ((TextView) activity.findViewById(R.id.gamecenter)).getText().toString());
		assertTrue(activity.findViewById(R.id.gamecenter).isShown());
		assertTrue(logged("FlurryAgent", "page view"));
		assertTrue(logged("FlurryAgent", "session started for YOUR_FLURRY_API_KEY"));
		assertTrue(logged("DoodleMobile", "session started for YOUR_DOODLEMOBILE_APP_ID"));
	}

	/** Clicks a button and returns what it started, checking that the app resolves it to the named activity. */
	IntentForResult startedBy(int button, int requestCode, Class<?> screen) {
		activity.findViewById(button).performClick();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		// Resolving through the package manager checks the manifest declaration as well as the
		// intent, so a wrong or undeclared target fails here.
		ActivityInfo resolved = activity.getPackageManager().resolveActivity(started.intent, 0).activityInfo;
		assertEquals("com.ixvirix.bubblelong", resolved.packageName);
		assertEquals(screen.getName(), resolved.name);
		return started;
	}

	@Test
	public void episode1StartsMainActivityWithTheSeason() {
		IntentForResult started = startedBy(R.id.episode1, 100, MainActivity.class);
		// A different season is set first, so the assertion proves that the intent's extra set
		// SEASON1 rather than a leftover value.
		GameStyle.mCurrentStyle = GameStyle.SEASON2;
		Robolectric.buildActivity(MainActivity.class, started.intent).setup();
		assertEquals(GameStyle.SEASON1, GameStyle.mCurrentStyle);
	}

	@Test
	public void arcadeStartsIxviRixActivity() {
		IntentForResult started = startedBy(R.id.arcade, 101, IxviRixActivity.class);
		// IxviRixActivity has no code of its own, so the check is only that it is declared and
		// starts without finishing.
		assertFalse(Robolectric.buildActivity(IxviRixActivity.class, started.intent).setup().get().isFinishing());
	}

	/** Submits the score with the progress dialog up, then lets the background task finish. */
	void submit() {
		// The click shows the dialog and starts the task, whose background work then waits in the
		// paused executor.
		activity.findViewById(R.id.gamecenter).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.dm_submit_score_title), shadowOf(dialog).getTitle());
		assertEquals(app.getString(R.string.dm_submit_score_text), shadowOf((AlertDialog) dialog).getMessage());
		// isSubmitScore is expected to be true while the submit runs and false once it ends.
		assertTrue(activity.isSubmitScore);
		// runAll does the background work, and idle then delivers its result on the main thread,
		// which is expected to close the dialog and show a toast.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isSubmitScore);
	}

	@Test
	public void submittedScoreOpensProfileFirstThenLeaderBoard() {
		// commit writes at once, so the score 4321 is stored before the click reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("score", 4321).commit();
		submit();
		assertTrue(logged("DoodleMobile", "score submitted: 4321"));
		assertEquals("Submit Score Success.", ShadowToast.getTextOfLatestToast());
		IntentForResult profile = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(100001, profile.requestCode);
		assertEquals("com.doodlemobile.gamecenter.ProfileActivity", profile.intent.getStringExtra("classname"));

		// Starting GameCenterActivity with the profile intent clears the first-open flag in the
		// game-center preferences, so the second submit is expected to open the leaderboard
		// instead.
		Robolectric.buildActivity(GameCenterActivity.class, profile.intent).setup();
		submit();
		IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(100002, board.requestCode);
		assertEquals("com.doodlemobile.gamecenter.LeaderBoardActivity", board.intent.getStringExtra("classname"));
	}

	@Test
	public void submitWithoutNetworkFailsAndOpensNothing() {
		// With no active network the client records NETWORK_UNREACHABLE. The test expects a
		// failure toast and no screen started.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		submit();
		assertEquals("Submit Score Failed(Not Available Network)", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
