/*
 * Checks local notifications from AlertSender: the alarm it schedules, the notification posted
 * when that alarm fires, cancelling by tag, the fallbacks for empty arguments, and the cases where
 * nothing is scheduled. A live game activity supplies the alarm shadow and notification manager
 * that all tests share through fields. The tag given to localPushInJava ties everything together:
 * it is the pending intent's request code, the notification id and the key for cancelling.
 */
package com.renralia.vcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlertSenderTest {

	private Activity game;
	private ShadowAlarmManager alarms;
	private NotificationManager notifications;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		alarms = shadowOf(game.getSystemService(AlarmManager.class));
		notifications = game.getSystemService(NotificationManager.class);
	}

	private void schedule(String title, String icon, String ticker, int tag, boolean autoCancel) {
		// Each call asks for a notification 60000 ms from now that opens VFMovieActivity when
		// tapped.
		new AlertSender().localPushInJava(game, game.getPackageName(), "com.renralia.movie.VFMovieActivity", title, icon,
				ticker, "Stamina is full", 60000, tag, "Asia/Tokyo", autoCancel);
	}

	private void fire(int tag) {
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// Alarms are matched to a tag by their pending intent's request code, so only that
			// tag's alarm fires.
			if (shadowOf(alarm.operation).getRequestCode() == tag) {
				alarms.fireAlarm(alarm);
			}
		}
		// Idling the main looper delivers the fired broadcast so the notification is posted before
		// the caller looks.
		ShadowLooper.idleMainLooper();
	}

	private List<Integer> alarmTags() {
		List<Integer> tags = new ArrayList<>();
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			tags.add(shadowOf(alarm.operation).getRequestCode());
		}
		return tags;
	}

	@Test
	public void scheduledAlarmPostsTheNotificationWhenItFires() {
		long before = System.currentTimeMillis();
		schedule("Event", "app_icon", "Ticker", 3, false);

		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The trigger time must fall 60000 ms after some moment within the call, bounded by the
		// clock before and after it.
		assertTrue(alarm.triggerAtTime >= before + 60000 && alarm.triggerAtTime <= System.currentTimeMillis() + 60000);
		fire(3);

		Notification shown = shadowOf(notifications).getNotification(3);
		assertEquals("Event", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Stamina is full", shown.extras.getString(Notification.EXTRA_TEXT));
		// The message is used both as the text and as the expanded big text.
		assertEquals("Stamina is full", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		assertEquals("Ticker", shown.tickerText);
		// autoCancel false leaves FLAG_AUTO_CANCEL cleared.
		assertEquals(0, shown.flags & Notification.FLAG_AUTO_CANCEL);
		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals("com.renralia.movie.VFMovieActivity", tap.getComponent().getClassName());
		// The tap intent carries KEY_NOTIFICATION so the opened activity knows it came from a
		// notification.
		assertTrue(tap.getBooleanExtra(ParamConstant.KEY_NOTIFICATION, false));
	}

	@Test
	public void cancelRemovesTheAlarmAndTheShownNotificationOfItsTagOnly() {
		schedule("", "app_icon", "", 1, true);
		fire(1);
		schedule("", "app_icon", "", 2, true);
		fire(2);
		// Tags 1 and 2 each have a shown notification and a pending alarm at this point.
		schedule("", "app_icon", "", 1, true);
		schedule("", "app_icon", "", 2, true);

		// Cancelling tag 1 must remove its alarm and its shown notification while both of tag 2
		// survive.
		new AlertSender().localPushCancelInJava(game, 1);

		assertEquals(List.of(2), alarmTags());
		assertEquals(1, notifications.getActiveNotifications().length);
		assertEquals(2, notifications.getActiveNotifications()[0].getId());
	}

	@Test
	public void emptyTitleTickerAndClassTakeTheAppNameAndTheMetaData() {
		// An empty title, ticker, class name and time zone, with a 1000 ms delay.
		new AlertSender().localPushInJava(game, game.getPackageName(), "", "", "app_icon", "", "m", 1000, 4, "", true);
		fire(4);

		Notification shown = shadowOf(notifications).getNotification(4);
		// The empty title falls back to the app name and the empty ticker to a default text.
		assertEquals("Renralia", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("New message", shown.tickerText);
		assertEquals(Notification.FLAG_AUTO_CANCEL, shown.flags & Notification.FLAG_AUTO_CANCEL);
		// With no class name the tap opens the game activity.
		assertEquals(UnityPlayerActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void nothingIsScheduledWithoutPackageOrKnownIconOrLiveActivity() {
		// An empty package name stops scheduling.
		new AlertSender().localPushInJava(game, "", "", "t", "app_icon", "", "m", 1000, 1, "", true);
		// ResourceUtil.getSmallIconID gives null for a drawable that does not exist, and no alarm
		// is set.
		schedule("t", "no_such_icon", "", 2, true);
		game.finish();
		// After finish the activity counts as dead through CheckUtil.isDeadActivity, so this call
		// schedules nothing either.
		schedule("t", "app_icon", "", 3, true);

		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}
}
