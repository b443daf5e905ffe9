package com.renralia.util.log;

import android.util.Log;

/**
 * Debug log of the plug-ins.
 */
public class Logger
{

	private Logger()
	{
	}

	/**
	 * メッセージを連結してデバッグログに出力する
	 * @param tag タグ
	 * @param messages メッセージ
	 */
	public static void debug(String tag, String... messages)
	{
		StringBuilder sb = new StringBuilder();
		for (String message : messages)
		{
			sb.append(message);
		}
		Log.d(tag, sb.toString());
	}
}
