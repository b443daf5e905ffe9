// Stand-in for the Unity engine's UnityPlayer, which no registry serves. It holds the game's
// current activity and, in place of the engine, logs each message that the game would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static final String TAG = "Unity";

	public static Activity currentActivity;

	public static void UnitySendMessage(String objectName, String methodName, String message)
	{
		Log.i(TAG, objectName + "." + methodName + "(" + message + ")");
	}
}
