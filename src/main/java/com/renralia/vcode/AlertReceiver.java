/*
 * Receives the broadcast that AlarmManager fires for a local alert that AlertSender scheduled, and
 * turns its extras into a status bar notification through ShowNotification. Each value falls back
 * to a default when its extra is missing: an empty string, 0, or true for auto-cancel.
 */
package com.renralia.vcode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renralia.util.log.Logger;

public class AlertReceiver extends BroadcastReceiver
{
	private static final String TAG = "AlertReceiver";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Logger.debug(TAG, "onReceive - start");

		// A missing context or intent, or an intent with no extras, ends the call without posting
		// any notification.
		if (null == context || null == intent)
		{
			return;
		}

		// 通知にセットする値をパラメータから取得
		Bundle bundle = intent.getExtras();
		if (null == bundle)
		{
			return;
		}

		String packageName = bundle.getString(ParamConstant.KEY_PACKAGE_NAME,
				"");
		String className = bundle
				.getString(ParamConstant.KEY_CLASS_NAME, "");
		String title = bundle.getString(ParamConstant.KEY_TITLE, "");
		// An icon ID of 0 tells ShowNotification to use its default icon.
		int smallIconId = bundle.getInt(ParamConstant.KEY_SMALL_ICON_ID, 0);
		String tickerMessages = bundle.getString(
				ParamConstant.KEY_TICKER_MESSAGES, "");
		String message = bundle.getString(ParamConstant.KEY_MESSAGE, "");
		int tag = bundle.getInt(ParamConstant.KEY_TAG, 0);
		boolean isAutoCancel = bundle.getBoolean(
				ParamConstant.KEY_AUTO_CANCEL, true);

		// 通知を発行
		ShowNotification.sendNotify(context, packageName, className, title,
				smallIconId, tickerMessages, message, tag, isAutoCancel);

		Logger.debug(TAG, "onReceive - end -");

		return;
	}

}
