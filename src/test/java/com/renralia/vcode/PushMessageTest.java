/*
 * Checks the push receiving services: GCMIntentService turns a received message into the app's
 * notification and a toast, the meta-data switch turns the toast off, other actions or empty
 * messages post nothing, and GCMNotificationService toasts its message. Each message goes through
 * receive, which runs the service's worker looper before the main one.
 */
package com.renralia.vcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.renralia.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	/**
	 * Tests use the application context, since the services run without a game activity.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	/** Starts the service as the push service does, and lets its worker thread and the main one run. */
	private void receive(Intent intent) {
		// startCommand(0, 1) passes no flags and start id 1.
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
		// The service's work runs on a background looper; it is idled first so that what it posts
		// to the main looper exists when the main looper is idled.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		ShadowLooper.idleMainLooper();
	}

	private Notification pushNotification() {
		// Push notifications use the app name's resource id as their notification id.
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(ResourceUtil.getAppNameId(app));
	}

	@Test
	public void messageBecomesTheAppsNotificationAndAToast() {
		receive(new Intent(RECEIVE).putExtra("message", "first"));
		receive(new Intent(RECEIVE).putExtra("message", "Event starts now"));

		// Both messages share that one id, so the second replaces the first and only one
		// notification stays active.
		assertEquals(1, app.getSystemService(NotificationManager.class).getActiveNotifications().length);
		assertEquals("Renralia", pushNotification().extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Event starts now", pushNotification().extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Event starts now", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noToastWhenTheMetaDataTurnsItOff() {
		// Meta-data is changed on the package manager's mutable package info, which
		// ResourceUtil.loadMetaData reads.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putBoolean("com.renralia.vcode.NOTIFICATION_IS_TOAST", false);
		receive(new Intent(RECEIVE).putExtra("message", "quiet"));

		assertEquals("quiet", pushNotification().extras.getString(Notification.EXTRA_TEXT));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void otherActionOrEmptyMessagePostsNothing() {
		// A different action, an empty message and no message extra at all each give no
		// notification and no toast.
		receive(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("message", "x"));
		receive(new Intent(RECEIVE).putExtra("message", ""));
		receive(new Intent(RECEIVE));

		assertNull(pushNotification());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void notificationServiceToastsItsMessage() {
		Robolectric.buildService(GCMNotificationService.class, new Intent().putExtra("message", "hello"))
				.create().startCommand(0, 1);

		assertTrue(ShadowToast.showedToast("hello"));
	}
}
