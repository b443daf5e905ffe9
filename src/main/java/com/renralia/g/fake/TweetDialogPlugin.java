/*
 * Shows a tweet dialog over a Unity activity and reports the result to a Unity object by message.
 * The constructor stores the activity, the initial text, the image path and the target object and
 * method. run calls show, which builds the dialog from resources found by name, fills it and shows
 * it. The send and cancel buttons and run's error path all report through sendUnity: send passes
 * the edited text, cancel passes "0", and any exception thrown in show passes "-1".
 */
package com.renralia.g.fake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

public class TweetDialogPlugin implements Runnable {

	/**
	 * These are the result codes Unity receives: ERROR when the dialog cannot be built, RESULT_NG
	 * when the user cancels.
	 */
	private static final String ERROR = "-1";
	private static final String DIALOG = "tweet_dialog";
	private static final String LAYOUT = "layout";
	private static final String DRAWABLE = "drawable";

	private static final String LAYOUT_DIALOG = "layout_dialog";
	private static final String LAYOUT_TEXT = "layout_tweet_box";
	private static final String LAYOUT_IMAGE = "layout_screenshot";
	private static final String ID = "id";
	private static final String RESULT_NG = "0";

	private String message;
	private String methodName;
	private String objectName;
	private String imagePath;
	private EditText textView;
	private Activity activity;
	private Context context;

	/**
	 * コンストラクタ
	 *
	 * @param activity Unityアクティビティ
	 */
	public TweetDialogPlugin(Activity activity, String text, String path, String objectName, String methodName) {
		this.activity = activity;
		// The application context is used only to resolve resource names and the package name,
		// while the activity hosts the dialog.
		this.context = activity.getApplicationContext();
		this.message = text;
		this.objectName = objectName;
		this.methodName = methodName;
		this.imagePath = path;
	}

	@Override
	public void run() {
		try {
			show();
		} catch (Exception e) {
			// 何か例外がおきたらエラー戻す
			sendUnity(ERROR);
		}

	}

	/**
	 * Tweet ダイアログを表示する
	 */
	private void show() throws Exception {
		if (activity == null || activity.isFinishing()) {
			// どうにもアクティビティがない
			throw new Exception();
		}
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		LayoutInflater inflater = LayoutInflater.from(activity);
		// getIdentifier returns 0 for an unknown name, so a layout or id missing under these names
		// makes show fail, and run then sends "-1".
		View layout = inflater.inflate(context.getResources().getIdentifier(DIALOG, LAYOUT, context.getPackageName()), (ViewGroup)activity.findViewById(context.getResources().getIdentifier(LAYOUT_DIALOG, ID, context.getPackageName())));
		textView = (EditText)layout.findViewById(context.getResources().getIdentifier(LAYOUT_TEXT, ID, context.getPackageName()));

		// With a null or empty message the text box keeps whatever the layout defines.
		if (message != null && message.length() > 0) {
			textView.setText(message);
		}

		if (imagePath != null && imagePath.length() > 0) {
			ImageView imageView = (ImageView) layout.findViewById(context.getResources().getIdentifier(LAYOUT_IMAGE, ID, context.getPackageName()));
			// decodeFile returns null when the file cannot be read or decoded, and
			// setImageBitmap(null) then shows no image.
			Bitmap bmImg = BitmapFactory.decodeFile(imagePath);
			imageView.setImageBitmap(bmImg);
		}

		dialogBuilder.setView(layout);
		dialogBuilder.setTitle("Tweet");

		// 送信/キャンセル ボタン
		dialogBuilder.setPositiveButton("送信", new VFDialogClickListener());
		dialogBuilder.setNegativeButton("キャンセル", new VFDialogClickListener());
		// Back and outside touches cannot close the dialog, so once shown it ends only through one
		// of the two buttons.
		dialogBuilder.setCancelable(false);
		dialogBuilder.setIcon(context.getResources().getIdentifier("tw__ic_logo_default", DRAWABLE, context.getPackageName()));
		dialogBuilder.show();
	}

	/**
	 * 結果をアンリティ君に送信する。
	 * @param result 入力された文字列、キャンセル時は"0"、エラー時は"-1"
	 */
	private void sendUnity(String result) {
		if (objectName != null && objectName.length() > 0
				&& methodName != null && methodName.length() > 0) {
			// Nothing is sent unless both the object name and the method name are non-empty.
			UnityPlayer.UnitySendMessage(objectName, methodName, result);
		}
	}

	/**
	 * Alert ダイアログのボタンリスナー<br>
	 * 送信/キャンセルの各ボタンの処理定義
	 */
	public class VFDialogClickListener implements DialogInterface.OnClickListener {

		/** ボタン連打判定フラグ */
		private boolean doubleFlag = false;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (doubleFlag) {
				return;
			}
			doubleFlag = true;

			switch (which) {
			case AlertDialog.BUTTON_POSITIVE:
			{
				sendUnity(textView.getText().toString());
				break;
			}
			case AlertDialog.BUTTON_NEGATIVE:
				// キャンセルを押した場合はNGを返す
				sendUnity(RESULT_NG);
				break;
			default:
				break;
			}
			dialog.dismiss();
			doubleFlag = false;
		}
	}
}
