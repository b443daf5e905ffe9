/*
 * Checks PushNotification: registering once with the sender id from the manifest meta-data, the
 * default sender id when that key is absent, and clearing the push notification when the game is
 * opened from a notification. Each test starts a UnityPlayerActivity first, and each
 * PushNotification call is made after that start.
 */
package com.renralia.vcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;

import com.renralia.util.ResourceUtil;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

	private Activity startGame(Intent intent) {
		// A null intent starts the game normally; an intent with KEY_NOTIFICATION starts it as if
		// tapped from a notification.
		return Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
	}

	@Test
	public void registersOnceWithTheManifestSender() {
		startGame(null);
		assertEquals("", PushNotification.getRegisterId());

		PushNotification.setRegisterId();
		String id = PushNotification.getRegisterId();
		// The registration id is expected to begin with the sender id read from meta-data.
		assertTrue(id, id.startsWith("example-sender-id"));

		PushNotification.setRegisterId();
		// A second registration keeps the first id instead of making a new one.
		assertEquals(id, PushNotification.getRegisterId());
	}

	@Test
	public void senderIdComesFromMetaDataOrItsDefault() {
		Activity game = startGame(null);
		// With a null argument the sender id still comes from meta-data.
		assertEquals("example-sender-id", PushNotification.getSenderId(null));

		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData
				.remove("com.renralia.vcode.SENDER_ID");
		// Without the meta-data key the getter returns its built-in default.
		assertEquals("YOUR_GCM_SENDER_ID", PushNotification.getSenderId(game));
	}

	@Test
	public void openedFromANotificationClearsThePushNotificationOnly() {
		Activity game = startGame(null);
		int pushId = ResourceUtil.getAppNameId(game);
		// The push notification is posted under the app name's resource id, the local one under id
		// 5.
		ShowNotification.sendNotify(game, null, null, null, 0, null, "push", pushId, true);
		ShowNotification.sendNotify(game, null, null, null, 0, null, "local", 5, true);

		// A second game activity opened from a notification; registration after it should clear
		// the push notification.
		startGame(new Intent().putExtra(ParamConstant.KEY_NOTIFICATION, true));
		PushNotification.setRegisterId();

		NotificationManager nm = game.getSystemService(NotificationManager.class);
		// Only the notification with the push id goes; the local notification with id 5 stays.
		assertNull(shadowOf(nm).getNotification(pushId));
		assertNotNull(shadowOf(nm).getNotification(5));
	}
}
