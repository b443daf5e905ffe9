package com.renralia.util;

import android.app.Activity;

/**
 * Checks shared by the plug-ins.
 */
public class CheckUtil
{

	private CheckUtil()
	{
	}

	/**
	 * 文字列が null または空か
	 * @param str 文字列
	 * @return null または空のとき true
	 */
	public static boolean isEmpty(String str)
	{
		return str == null || str.length() == 0;
	}

	/**
	 * Activityが null または終了中か
	 * @param activity Activity
	 * @return null または終了中のとき true
	 */
	public static boolean isDeadActivity(Activity activity)
	{
		return activity == null || activity.isFinishing();
	}
}
