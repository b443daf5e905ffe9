/*
 * Checks the movie activity end to end with Robolectric's media player shadow: playing to the end,
 * failing on a bad source, skipping by touch, pausing or erroring, and fitting the view to the
 * video size. Each test builds JSON data, registers a fake movie file for it through movie, starts
 * the activity with play and then advances the main looper's clock. The result reaches Unity as
 * Object.Method with a JSON result of "1" on completion or "0" otherwise, read back from the log
 * under UnityPlayer.TAG.
 */
package com.renralia.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.renralia.movie.util.VFJSONObject;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VFMovieActivityTest {

	/**
	 * Length of every fake movie in milliseconds; the playback tests advance the clock relative to
	 * it.
	 */
	private static final int DURATION = 3000;

	/** A movie file with media info registered, as a device would know it. */
	private static MediaInfo movie(JSONObject data) throws Exception {
		// A real file must exist on disk, but only the registered media info decides how the
		// shadow player plays it.
		File file = File.createTempFile("movie", ".mp4");
		Files.write(file.toPath(), new byte[] {0});
		// Duration 3000 ms and no preparation delay, so playback starts as soon as the surface
		// exists.
		MediaInfo info = new MediaInfo(DURATION, 0);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), info);
		// The path is written into the caller's data, so movie must run before play for the
		// activity to see it.
		data.put("path", file.getAbsolutePath());
		return info;
	}

	private static JSONObject data() throws Exception {
		// Every test reports to Movie.OnEnd at full volume; each test adds path, movie_name or
		// skip on top of this.
		return VFJSONObject.create().put("return_object_name", "Movie").put("return_method_name", "OnEnd").put("volume", 1.0);
	}

	/** Starts the activity as the game does and creates its surface as the device does. */
	private static ActivityController<VFMovieActivity> play(JSONObject data) {
		Intent intent = new Intent().putExtra("put_extra_unity_data", data.toString());
		ActivityController<VFMovieActivity> controller = Robolectric.buildActivity(VFMovieActivity.class, intent).setup();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surfaceView(controller.get())).getFakeSurfaceHolder();
		// The callbacks are copied first so a callback that changes the holder's list cannot
		// disturb the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		return controller;
	}

	private static SurfaceView surfaceView(VFMovieActivity activity) {
		return activity.findViewById(activity.getResources().getIdentifier("movieView", "id", activity.getPackageName()));
	}

	private static List<String> results() {
		return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void movieFileIsPlayedToTheEnd() throws Exception {
		JSONObject data = data();
		movie(data);
		VFMovieActivity activity = play(data).get();

		// 100 ms before the end the activity must still be playing; the last 100 ms then reach
		// completion.
		ShadowLooper.idleMainLooper(DURATION - 100, TimeUnit.MILLISECONDS);
		assertFalse(activity.isFinishing());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

		assertTrue(activity.isFinishing());
		assertEquals(List.of("Movie.OnEnd({\"result\":\"1\"})"), results());
	}

	@Test
	public void noSourceBadFileOrMissingAssetFails() throws Exception {
		// No path at all, a path with no file and an asset name that does not exist should each
		// finish at once with result "0", giving three replies.
		assertTrue(play(data()).get().isFinishing());
		assertTrue(play(data().put("path", "/no/such/movie.mp4")).get().isFinishing());
		assertTrue(play(data().put("movie_name", "missing.mp4")).get().isFinishing());

		assertEquals(3, results().size());
		for (String result : results()) {
			assertEquals("Movie.OnEnd({\"result\":\"0\"})", result);
		}
	}

	@Test
	public void touchEndsPlaybackOnlyWithSkip() throws Exception {
		JSONObject keep = data();
		movie(keep);
		VFMovieActivity watched = play(keep).get();
		JSONObject skip = data().put("skip", "1");
		movie(skip);
		// Both activities play at once; only the one whose data has skip "1" reacts to the touch.
		VFMovieActivity skipped = play(skip).get();

		long now = SystemClock.uptimeMillis();
		watched.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		skipped.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));

		assertFalse(watched.isFinishing());
		assertTrue(skipped.isFinishing());
		// Exactly one reply: the skipped movie reports "0" and the watched one, still playing,
		// reports nothing.
		assertEquals(List.of("Movie.OnEnd({\"result\":\"0\"})"), results());
	}

	@Test
	public void pauseOrErrorGivesOneFailure() throws Exception {
		JSONObject paused = data();
		movie(paused);
		// Pausing the activity ends playback with a failure reply.
		play(paused).pause();
		JSONObject broken = data();
		// The error comes 1000 ms into the 3000 ms movie, so it fires during the idle below, well
		// before completion.
		movie(broken).scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		play(broken);

		ShadowLooper.idleMainLooper(DURATION, TimeUnit.MILLISECONDS);

		// Two replies only: after pause or error neither activity reports again when the clock
		// passes the movie's length.
		assertEquals(List.of("Movie.OnEnd({\"result\":\"0\"})", "Movie.OnEnd({\"result\":\"0\"})"), results());
	}

	@Test
	public void videoSizeSetsOrientationAndFitsTheScreen() throws Exception {
		// The default screen is 320x470: a wide video fills its width, a tall one its height.
		assertFitted(640, 360, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 320, 180);
		// Height-bound fit keeps the aspect ratio: 360 × 470 / 640 = 264.375, truncated to 264.
		assertFitted(360, 640, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 264, 470);
		// Audio only or a size not known yet: the view keeps filling the screen.
		assertFitted(0, 0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Simulates a size report from the player, then checks the requested orientation and the
	 * surface view's layout size in pixels.
	 */
	private static void assertFitted(int width, int height, int orientation, int viewWidth, int viewHeight) throws Exception {
		JSONObject data = data();
		// The size event is delivered through the listener the activity registered, taken from
		// MediaPlayer's private field, 1 ms after playback starts.
		movie(data).scheduleEventAtOffset(1, (mp, shadow) -> ReflectionHelpers
				.<MediaPlayer.OnVideoSizeChangedListener>getField(mp, "mOnVideoSizeChangedListener")
				.onVideoSizeChanged(mp, width, height));
		VFMovieActivity activity = play(data).get();
		// Advancing the clock by 1 ms runs the scheduled size event before the assertions.
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);

		assertEquals(orientation, activity.getRequestedOrientation());
		ViewGroup.LayoutParams size = surfaceView(activity).getLayoutParams();
		assertEquals(viewWidth, size.width);
		assertEquals(viewHeight, size.height);
	}
}
