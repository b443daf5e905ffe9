package com.renralia.vcode;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * Gives the game's current activity.
 */
public class ActivityUtility
{

	private ActivityUtility()
	{
	}

	/**
	 * Unityの現在のActivityを取得
	 * @return Activity
	 */
	public static Activity getCurrentActivity()
	{
		return UnityPlayer.currentActivity;
	}
}
