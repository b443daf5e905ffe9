/*
 * Schedules and cancels local alerts through AlarmManager. Each alert is a broadcast to
 * AlertReceiver that carries its notification fields as extras, and its int tag serves both as the
 * PendingIntent request code and as the notification ID. Scheduling with a tag first cancels any
 * pending alarm with the same tag and then sets a new one, so a tag holds at most one pending
 * alert. Cancelling removes both the pending alarm and any notification already shown under that
 * tag.
 */
package com.renralia.vcode;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.renralia.util.CheckUtil;
import com.renralia.util.ResourceUtil;
import com.renralia.util.log.Logger;

import java.util.Calendar;
import java.util.TimeZone;

public class AlertSender
{

	private static final String TAG = "AlertSender";

	/**
	 * A nested holder with one static instance that builds the AlertReceiver intent and looks up
	 * AlarmManager for both public methods.
	 */
	private static class LocalPushSinglton
	{
		/** シングルトンインスタンス */
		private static final LocalPushSinglton instance = new LocalPushSinglton();

		public static LocalPushSinglton getInstance()
		{
			return instance;
		}

		/**
		 * スケジュール通知用Intent取得用
		 * @param activity
		 * @return
		 */
		private Intent getLocalPushIntent(Activity activity)
		{
			return new Intent(activity, AlertReceiver.class);
		}

		/**
		 * AlarmManager取得用
		 * @param activity
		 * @return
		 */
		private AlarmManager getAlarmManager(Activity activity)
		{
			return (AlarmManager) activity
					.getSystemService(Context.ALARM_SERVICE);
		}
	}

	public AlertSender()
	{
		;
	}

	/**
	 * スケジュール済み通知キャンセル<br>
	 *
	 * @param activity
	 * @param tag
	 */
	public void localPushCancelInJava(Activity activity, int tag)
	{
		Logger.debug(TAG, "localPushCancelInJava - start -");

		// Activity死亡時は処理なし
		if (CheckUtil.isDeadActivity(activity))
		{
			return;
		}

		// スケジュール済みを削除する
		final Intent intent = LocalPushSinglton.getInstance()
				.getLocalPushIntent(activity);
		// The action must equal the one used when scheduling; PendingIntent matching compares
		// action and component but ignores extras, so the empty message here does not stop the
		// match.
		intent.setAction(ParamConstant.KEY_ALERT_ACTION);
		intent.putExtra(ParamConstant.KEY_MESSAGE, "");
		intent.putExtra(ParamConstant.KEY_TAG, tag);
		// Together with the identical intent, request code tag returns the same PendingIntent that
		// localPushInJava registered, so AlarmManager can find and cancel it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, tag,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		LocalPushSinglton.getInstance().getAlarmManager(activity)
				.cancel(pendingIntent);

		// 既に通知済みを削除する
		NotificationManager notificationManager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The ID matches nm.notify(tag, ...) in ShowNotification, so an alert that has already
		// fired is removed as well.
		notificationManager.cancel(tag);

		Logger.debug(TAG, "localPushCancelInJava - end -");

		return;
	}

	/**
	 * ローカル通知
	 * @param activity
	 * @param packageName
	 * @param className
	 * @param title
	 * @param smallIcon
	 * @param tickerMessages
	 * @param messages
	 * @param times
	 * @param tag
	 * @param timeZoneId
	 * @param isAutoCancel
	 */
	public void localPushInJava(Activity activity, String packageName,
			String className, String title, String smallIcon,
			String tickerMessages, String messages, long times, int tag,
			String timeZoneId, boolean isAutoCancel)
	{
		Logger.debug(TAG, "localPushInJava - start -");

		// Activity死亡時は処理なし
		if (CheckUtil.isDeadActivity(activity))
		{
			return;
		}

		// パッケージ名が未設定
		if (CheckUtil.isEmpty(packageName))
		{
			return;
		}

		// タイムゾーンが未設定の場合は、システムの値を使用
		TimeZone timeZone;
		if (CheckUtil.isEmpty(timeZoneId))
		{
			timeZone = TimeZone.getDefault();
		}
		else
		{
			try
			{
				// TimeZone.getTimeZone returns GMT for an unknown ID rather than throwing, so a
				// misspelled zone is scheduled without an error.
				timeZone = TimeZone.getTimeZone(timeZoneId);
			}
			catch (Exception e)
			{
				Logger.debug(TAG, "TimeZone=", timeZoneId);
				return;
			}
		}

		// アラートタイトルが未設定の場合、アプリ名を使用
		if (CheckUtil.isEmpty(title))
		{
			title = ResourceUtil.getAppNameString(activity);
		}

		// スモールアイコンを取得
		Integer smallIconId = ResourceUtil.getSmallIconID(activity, smallIcon);
		// A null ID from ResourceUtil.getSmallIconID stops scheduling, so no alarm is set without
		// an icon.
		if (null == smallIconId)
		{
			Logger.debug(TAG, "small icon id error");
			return;
		}
		else
		{
			Logger.debug(TAG, "small icon id = " + smallIconId);
		}

		// スケジュール通知設定
		Calendar calSet = Calendar.getInstance();
		// times is a delay in milliseconds from now, not an absolute time: 60000 fires about one
		// minute after this call.
		calSet.setTimeInMillis(System.currentTimeMillis() + times);
		// Setting the time zone does not change the instant, so getTimeInMillis still returns the
		// same UTC milliseconds passed to AlarmManager.
		calSet.setTimeZone(timeZone);
		Logger.debug(TAG, "push notice is ",
				String.valueOf(calSet.getTimeInMillis()));

		// スケジュール済みを削除して再登録する
		final Intent intent = LocalPushSinglton.getInstance()
				.getLocalPushIntent(activity);
		intent.setAction(ParamConstant.KEY_ALERT_ACTION);
		intent.putExtra(ParamConstant.KEY_PACKAGE_NAME, packageName);
		intent.putExtra(ParamConstant.KEY_CLASS_NAME, className);
		intent.putExtra(ParamConstant.KEY_TITLE, title);
		intent.putExtra(ParamConstant.KEY_SMALL_ICON_ID, smallIconId);
		intent.putExtra(ParamConstant.KEY_TICKER_MESSAGES, tickerMessages);
		intent.putExtra(ParamConstant.KEY_MESSAGE, messages);
		intent.putExtra(ParamConstant.KEY_TAG, tag);
		intent.putExtra(ParamConstant.KEY_AUTO_CANCEL, isAutoCancel);

		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same tag,
		// so the receiver sees the latest title and message.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, tag,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Cancelling first drops any alarm already pending for this tag before the new time is
		// set.
		LocalPushSinglton.getInstance().getAlarmManager(activity)
				.cancel(pendingIntent);
		// RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
		LocalPushSinglton
				.getInstance()
				.getAlarmManager(activity)
				.set(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(),
						pendingIntent);

		Logger.debug(TAG, "localPushInJava - end -");

		return;
	}

}
