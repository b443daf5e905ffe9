/*
 * Builds and posts the status bar notifications for both local alerts and GCM pushes. The tap
 * target is the launcher intent of the given package, or a blank intent, with its class set to
 * className or to the RETURN_ACTIVITY metadata. It is tagged as MAIN/LAUNCHER with a
 * "notification" extra. A missing ticker, title or icon falls back to metadata, the app name or
 * the app_icon resource. The message is shown expanded with BigTextStyle and posted under tag as
 * its ID.
 */
package com.renralia.vcode;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.renralia.util.CheckUtil;
import com.renralia.util.ResourceUtil;
import com.renralia.util.log.Logger;

public class ShowNotification {

	private static final String TAG = "ShowNotification";

	/**
	 * インスタンス生成禁止
	 */
	private ShowNotification() {
	}

	/**
	 * 通知領域に通知を表示する
	 * (BigTextStyleを使う。プレインメッセージよりいっぱいメッセージが表示される)
	 * @param context コンテキスト
	 * @param packageName パッケージ名（通知から起動されるアクティビティを所持しているアプリ）
	 * @param className 通知からコールされるクラス名
	 * @param title アラートタイトル
	 * @param smallIconId スモールアイコンID
	 * @param tickerMessages ティッカーメッセージ
	 * @param message メッセージ
	 * @param tag アラートタグ
	 * @param isAutoCancel 自動消去フラグ
	 */
	public static void sendNotify(Context context,String packageName,String className,String title,
			int smallIconId,String tickerMessages,String message,int tag,boolean isAutoCancel) {
		Logger.debug(TAG, "sendNotify BigTextStyle -- start");

		// メッセージが未設定の場合は、処理を行わない
		if (CheckUtil.isEmpty(message)) {
			// A notification is never posted without a message; a missing title, ticker or icon
			// only triggers its fallback.
			return;
		}

		// 通知からコールされるIntentを生成
		Intent intent = new Intent();
		// パッケージ名が指定されている場合
		if(!CheckUtil.isEmpty(packageName))
		{
			intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		}

		// クラス名が指定されているかどうか
		if (!CheckUtil.isEmpty(className)) {
			// クラス名が指定されている場合は、指定されたクラスを設定
			intent.setClassName(context, className);

		} else {
			// クラス名が未設定の場合はAndroidManifestに記述された戻り先アクティビティを設定
			intent.setClassName(context,
					ResourceUtil.loadMetaData(context,
							"com.renralia.vcode.RETURN_ACTIVITY",
							"com.renralia.plugin.MainActivity"));
		}

		intent.setAction("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.LAUNCHER");
		// PushNotification.setAndroidGCM reads this extra to tell a launch from a notification and
		// clears the shown notification.
		intent.putExtra(ParamConstant.KEY_NOTIFICATION, true);
		// 通知からコールされるIntentをラップ
		PendingIntent contentIntent = PendingIntent.getActivity(context, tag,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// 通知を設定
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		// The PendingIntent uses tag as its request code, so notifications with different tags
		// keep separate tap intents, while one tag updates its extras through FLAG_UPDATE_CURRENT.
		builder.setContentIntent(contentIntent);

		// ティッカーメッセージ設定
		String ticker = tickerMessages;
		// 外部ティッカーメッセージが設定されていない場合
		if (CheckUtil.isEmpty(ticker)) {
			ticker = ResourceUtil.loadMetaData(context,
					"com.renralia.vcode.NOTIFICATION_MESSAGE", "通知を受け取りました");
		}
		Logger.debug(TAG, "Ticker :" + ticker);
		builder.setTicker(ticker);

		// アラートタイトル設定
		String t = title;
		// アラートタイトルが未設定の場合
		if (CheckUtil.isEmpty(t)) {
			// アプリ名をタイトルに設定
			t = ResourceUtil.getAppNameString(context);
		}
		Logger.debug(TAG, "Title :" + t);
		builder.setContentTitle(t);

		// メッセージ
		Logger.debug(TAG, "Message :" + message);
		builder.setContentText(message);

		// アイコンの設定
		int iconId = smallIconId;
		// An icon ID of 0 means the caller gave none; GCMIntentService always passes 0.
		Logger.debug(TAG, "iconId(Before) :" + iconId);
		// アイコンIDが外部指定されていない場合
		if (iconId == 0) {
			// アイコンIDにデフォルトをセット
			iconId = ResourceUtil.getSmallIconID(context, "app_icon");
		}
		Logger.debug(TAG, "iconId(After)  :" + iconId);
		// ラージアイコン生成
		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
				iconId);
		// The accent color comes from the notice_icon_background color resource, which must exist
		// in the app.
		builder.setColor(ContextCompat.getColor(context,
				ResourceUtil.getColorID(context, "notice_icon_background")));
		// プッシュ通知アイコンの設定
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On Lollipop and later the small icon is always push_icon, ignoring the caller's
			// icon; that icon is still used for the large icon.
			builder.setSmallIcon(ResourceUtil.getSmallIconID(context, "push_icon"));
		} else {
			builder.setSmallIcon(iconId);
		}
		builder.setLargeIcon(largeIcon);
		builder.setWhen(System.currentTimeMillis());
		// Sound, vibration and lights use the system defaults.
		builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
				| Notification.DEFAULT_LIGHTS);
		builder.setAutoCancel(isAutoCancel);
		// BigTextStyle設定
		NotificationCompat.BigTextStyle big = new NotificationCompat.BigTextStyle(
				builder);
		// The expanded view repeats the full message and the title, so long text is not cut to one
		// line.
		big.bigText(message);
		big.setBigContentTitle(t);

		// 通知発行
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting with an ID that is already shown replaces that notification instead of adding a
		// second one.
		nm.notify(tag, big.build());

		Logger.debug(TAG, "sendNotify BigTextStyle -- end");

		return;
	}

}
