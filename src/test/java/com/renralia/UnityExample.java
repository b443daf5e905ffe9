/*
 * Drives the plug-ins from one Robolectric run the way the game's scripts would: it starts a
 * UnityPlayerActivity, then in turn schedules, fires and cancels a local notification, registers
 * for push, delivers a push message, plays a movie, answers the tweet dialog and calls the JSON
 * and string helpers. Each step prints what it sees instead of asserting, so the output is read by
 * a person. All steps share the game activity's notification manager and alarm shadow, so what
 * earlier steps posted stays visible to later prints. Replies to Unity pile up in the log under
 * UnityPlayer.TAG and are printed last.
 */
package com.renralia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import com.renralia.g.fake.StringUtil;
import com.renralia.g.fake.TweetDialogPlugin;
import com.renralia.movie.VFMovieActivity;
import com.renralia.movie.util.VFJSONObject;
import com.renralia.vcode.AlertSender;
import com.renralia.vcode.GCMIntentService;
import com.renralia.vcode.GCMNotificationService;
import com.renralia.vcode.PushNotification;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the Unity game's part: starts its activity and calls each job of shared/JOBS.md once, as
 * the game's scripts would, printing what comes back. Run with {@code mvn -B test -Dtest=UnityExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() throws Exception {
		// setup() takes the activity through create, start and resume, so it is live and not
		// finishing, which the plug-ins check before doing work.
		Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		String pkg = game.getPackageName();
		NotificationManager nm = game.getSystemService(NotificationManager.class);
		// The alarm shadow lets the test read what was scheduled and fire it at once instead of
		// waiting the real delay.
		ShadowAlarmManager alarms = shadowOf(game.getSystemService(AlarmManager.class));

		System.out.println("1. schedule a local notification (tag 7, in 60 s)");
		// Arguments in order: empty class name, title, drawable name, empty ticker, message text,
		// delay of 60000 ms, tag 7, time zone and auto-cancel; AlertSenderTest shows the empty
		// class and ticker falling back to defaults.
		new AlertSender().localPushInJava(game, pkg, "", "Stamina", "app_icon", "", "Your stamina is full",
				60000, 7, "Asia/Tokyo", true);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// Adding 500 before the integer division rounds to the nearest second: with 59990 ms left,
		// (59990 + 500) / 1000 = 60.
		System.out.println("   alarm: type " + alarm.type + " (RTC_WAKEUP=" + AlarmManager.RTC_WAKEUP + ") in "
				+ (alarm.triggerAtTime - System.currentTimeMillis() + 500) / 1000 + " s");
		// Firing sends the alarm's pending intent; the following idle lets the main looper deliver
		// it so the notification is posted before printing.
		alarms.fireAlarm(alarm);
		ShadowLooper.idleMainLooper();
		printNotifications(nm);

		System.out.println("2. cancel the local notification of tag 7");
		// AlertSenderTest expects cancelling a tag to drop both its alarm and any notification
		// already shown for it, so both counts printed next should be zero.
		new AlertSender().localPushCancelInJava(game, 7);
		System.out.println("   alarms left: " + alarms.getScheduledAlarms().size());
		printNotifications(nm);

		System.out.println("3. register for push");
		// Takes no arguments; PushNotificationTest expects the id to be empty before this call and
		// unchanged by a second one.
		PushNotification.setRegisterId();
		System.out.println("4. registration id: " + PushNotification.getRegisterId() + ", sender id: "
				+ PushNotification.getSenderId(null));

		System.out.println("5. receive a push message");
		// Only this action with a non-empty message extra leads to a notification, as
		// PushMessageTest checks.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "A new event has begun");
		// startCommand(0, 1) passes no flags and start id 1, as a first start by the system would.
		Robolectric.buildService(GCMIntentService.class, push).create().startCommand(0, 1);
		// The service hands the intent to a worker looper, so that looper must run before the main
		// one shows the result.
		idleAll();
		printNotifications(nm);
		System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());

		System.out.println("6. toast service");
		Robolectric.buildService(GCMNotificationService.class, new Intent().putExtra("message", "Hello from the service"))
				.create().startCommand(0, 1);
		ShadowLooper.idleMainLooper();
		System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());

		System.out.println("7. play a movie");
		// The file holds one byte only; the registered media info, not the file's content, decides
		// how the shadow player behaves.
		File movie = File.createTempFile("opening", ".mp4");
		Files.write(movie.toPath(), new byte[] {0});
		// MediaInfo(3000, 0) gives a 3000 ms movie that is ready with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(movie.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(3000, 0));
		// skip "1" lets a touch end playback; the return names say where the end result is sent in
		// Unity.
		org.json.JSONObject data = VFJSONObject.create().put("path", movie.getAbsolutePath()).put("skip", "1")
				.put("volume", 1.0).put("return_object_name", "MoviePlayer").put("return_method_name", "OnMovieEnd");
		// The movie activity reads its whole configuration from this one string extra as JSON
		// text.
		VFMovieActivity player = Robolectric.buildActivity(VFMovieActivity.class,
				new Intent(game, VFMovieActivity.class).putExtra("put_extra_unity_data", data.toString())).setup().get();
		// The view id is looked up by name at run time through getIdentifier, the same way the
		// activity's own resources are named.
		SurfaceView view = player.findViewById(player.getResources().getIdentifier("movieView", "id", pkg));
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		// The fake holder never announces the surface itself, so each registered callback is
		// called by hand as the device would once the surface exists.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Advancing the clock by the full 3 seconds lets playback reach its end, so the activity
		// should report finishing.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("   finished: " + player.isFinishing());

		System.out.println("8. tweet dialog");
		// The plug-in is a Runnable and must run on the UI thread because it builds and shows a
		// dialog; the empty image path gives no screenshot.
		game.runOnUiThread(new TweetDialogPlugin(game, "I cleared stage 3!", "", "TweetReceiver", "OnTweet"));
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText box = dialog.findViewById(game.getResources().getIdentifier("layout_tweet_box", "id", pkg));
		System.out.println("   dialog: " + shadowOf(dialog).getTitle() + " / " + box.getText());
		// The user's edit is what gets sent: the positive button hands the box's current text to
		// the named Unity object and method.
		box.append(" #renralia");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		System.out.println("9. lenient JSON");
		VFJSONObject json = VFJSONObject.create("{\"b\":\"x\",\"a\":2,\"skip\":\"0\"}");
		// Expected from VFJSONObjectTest: keys come back ascending, a non-number read as int gives
		// 0, a missing key gives null, "0" reads as false, and text that is not an object gives
		// null.
		System.out.println("   keys " + json.getKeyList() + ", a=" + json.getInt("a") + ", b as int=" + json.getInt("b")
				+ ", missing=" + json.getString("missing") + ", skip=" + json.getStringToBoolean("skip")
				+ ", not JSON: " + VFJSONObject.create("[1]"));

		System.out.println("10. string helpers");
		// Per StringUtilTest these should print opening.mp4 twice, button_on.png, a/b (null and
		// empty parts dropped) and the form-encoded a+b%26c.
		System.out.println("   " + StringUtil.getFileName("movies/opening.mp4") + " " + StringUtil.getFileName("opening.mp4")
				+ " " + StringUtil.getOnImageFileName("button.png") + " " + StringUtil.concatenateSlash("a", null, "", "b")
				+ " " + StringUtil.encode("a b&c"));

		System.out.println("What Unity received:");
		// Messages sent to Unity are logged under UnityPlayer.TAG as Object.Method(argument),
		// which is how the run reads them back.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			System.out.println("   " + item.msg);
		}
	}

	/**
	 * Prints the count, then each notification's id, title, text and ticker read from its extras
	 * and fields.
	 */
	private static void printNotifications(NotificationManager nm) {
		System.out.println("   notifications shown: " + nm.getActiveNotifications().length);
		for (android.service.notification.StatusBarNotification n : nm.getActiveNotifications()) {
			Notification notification = n.getNotification();
			System.out.println("   id " + n.getId() + ": " + notification.extras.getString(Notification.EXTRA_TITLE) + " / "
					+ notification.extras.getString(Notification.EXTRA_TEXT) + " (ticker " + notification.tickerText + ")");
		}
	}

	/** The push service's worker thread is a background looper: let it run, then the main one. */
	private static void idleAll() {
		// Every looper the shadow knows is idled, including the service's worker thread, before
		// the main looper, so work it posts back to the main thread is done too.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		ShadowLooper.idleMainLooper();
	}
}
