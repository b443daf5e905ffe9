/*
 * Shared extra names for the alert intents. The keys below are written by AlertSender and read by
 * AlertReceiver.
 */
package com.renralia.vcode;

public class ParamConstant
{

	// Notification actions
	public static final String KEY_ALERT_ACTION = "alertAction";

	// Notification Result
	public static final String KEY_NOTIFICATION = "notification";

	// Alert param
	public static final String KEY_PACKAGE_NAME = "packageName";
	public static final String KEY_CLASS_NAME = "className";
	public static final String KEY_TITLE = "title";
	public static final String KEY_SMALL_ICON_ID = "smallIconId";
	public static final String KEY_TICKER_MESSAGES = "tickerMessages";
	public static final String KEY_MESSAGE = "message";
	/**
	 * The tag value also serves as the PendingIntent request code and as the notification ID.
	 */
	public static final String KEY_TAG = "tag";
	public static final String KEY_AUTO_CANCEL = "isAutoCancel";

}
