/*
 * Checks the tweet dialog plug-in against a live game activity: what the dialog shows, what each
 * button sends back to Unity and when nothing is sent. Each test runs the plug-in on the UI thread
 * through show, then reads the resulting dialog through Robolectric's shadow and the replies from
 * the log under UnityPlayer.TAG.
 */
package com.renralia.g.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TweetDialogPluginTest {

	private Activity game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	private AlertDialog show(String text, String objectName, String methodName) {
		// The image path points at a PNG in the source tree so the screenshot view can load a real
		// bitmap.
		game.runOnUiThread(new TweetDialogPlugin(game, text, "src/main/res/drawable/app_icon.png", objectName, methodName));
		// runOnUiThread only queues the plug-in here; idling the main looper runs it so the dialog
		// exists before it is fetched.
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private <T extends android.view.View> T view(AlertDialog dialog, String name) {
		// Views are found by resource name, since the layout ids are resolved at run time.
		return dialog.findViewById(game.getResources().getIdentifier(name, "id", game.getPackageName()));
	}

	private static List<String> received() {
		return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void sendGivesUnityTheTypedText() {
		AlertDialog dialog = show("Stage 3 cleared", "Tweet", "OnTweet");

		assertEquals("Tweet", shadowOf(dialog).getTitle());
		// The dialog must not be cancellable, so the back key cannot close it without a reply to
		// Unity.
		assertFalse(shadowOf(dialog).isCancelable());
		EditText box = view(dialog, "layout_tweet_box");
		assertEquals("Stage 3 cleared", box.getText().toString());
		ImageView screenshot = view(dialog, "layout_screenshot");
		// Width 48 is the bitmap decoded from the given image file, proving the screenshot came
		// from that path.
		assertEquals(48, ((BitmapDrawable) screenshot.getDrawable()).getBitmap().getWidth());

		box.setText("Stage 3 cleared in 2 minutes");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's effects are queued on the main looper, which is idled before the dialog
		// state and replies are checked.
		ShadowLooper.idleMainLooper();

		assertFalse(dialog.isShowing());
		assertEquals(List.of("Tweet.OnTweet(Stage 3 cleared in 2 minutes)"), received());
	}

	@Test
	public void cancelGivesZeroAndAFinishingActivityMinusOne() {
		show("text", "Tweet", "OnTweet").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Once the game activity is finishing, showing again should send -1 straight away with no
		// dialog; the cancel before it sends 0.
		game.finish();
		show("text", "Tweet", "OnTweet");

		assertEquals(List.of("Tweet.OnTweet(0)", "Tweet.OnTweet(-1)"), received());
	}

	@Test
	public void nothingIsSentWithoutBothNames() {
		// An empty method name or a null object name suppresses the reply whichever button is
		// pressed.
		show("text", "Tweet", "").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		show("text", null, "OnTweet").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		assertTrue(received().isEmpty());
	}
}
