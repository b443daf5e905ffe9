/*
 * Sets up GCM push registration for the current Activity and reads the stored registration ID.
 * Both static entry points take the context from ActivityUtility.getCurrentActivity. Setup first
 * clears the push notification if the Activity was launched from one, checks the device and the
 * manifest, registers only when no ID is stored yet, and then releases the registrar's resources.
 * The sender ID comes from manifest metadata, with a default value when that entry is missing.
 */
package com.renralia.vcode;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;
import com.renralia.util.ResourceUtil;
import com.renralia.util.log.Logger;

/**
 * プッシュ通知
 * 
 */
public class PushNotification {
	
    private static final String TAG = "PushNotification";
    
    /**
     * GCMへの登録を行う
     */
    public static void setRegisterId()
    {
		// Android
		setAndroidGCM();
    }
    
    /**
     * Android登録IDを取得
     *
     */
	public static String getRegisterId()
	{
		// The current Activity must already exist when this runs, because its application context
		// is taken without a null check.
		Activity correntAct = ActivityUtility.getCurrentActivity();
		Context context = correntAct.getApplicationContext();
		
		// 登録ID取得
		String regID = GCMRegistrar.getRegistrationId(context);

		return regID;
	}
    
	/**
	 * Android向けのGCMの初期化等
	 * 
	 */
	private static void setAndroidGCM()
	{
		Activity correntAct = ActivityUtility.getCurrentActivity();
		Context context = correntAct.getApplicationContext();
		
		// プッシュ通知起動確認
		Intent intent = correntAct.getIntent();
		// ShowNotification puts this "notification" extra on its launch intent, so it is true only
		// when the Activity was started from a tapped notification.
		if (intent.getBooleanExtra("notification", false))
		{
			// 通知領域をクリア
			NotificationManager nm = (NotificationManager)correntAct
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The ID matches the tag that GCMIntentService uses, so only the push notification is
			// cleared.
			nm.cancel(ResourceUtil.getAppNameId(context));
			Logger.debug(TAG, "notification cleared");
		}
		// GCMの利用可/不可を確認
		GCMRegistrar.checkDevice(context);
		
		// マニフェスト上の設定が正しいか確認
		GCMRegistrar.checkManifest(context);
		
		// 登録ID取得
		final String regId = GCMRegistrar.getRegistrationId(context);

		// GCMRegistrar reports an empty string when no ID is stored; registration runs
		// asynchronously, so regId stays empty for this call.
		if ("".equals(regId))
		{
			// 未登録の場合は登録を行う
			GCMRegistrar.register(context, getSenderId(context));
			Logger.debug(TAG, "registered now");
		}
		else
		{
			// 登録済みの場合
			Logger.debug(TAG, "Already registered");
		}

		// ログ出力
		Logger.debug(TAG, "regId : ", regId);

		// リソース解放
		GCMRegistrar.onDestroy(context);
	}

    /**
     * 送信者ID取得
     *
     *
     * @param	context	コンテキスト
     *
     * @return sendId
     */
    public static String getSenderId(Context context) {

    	// コンテキストの確認
    	if (context == null)
    	{
			// A null context falls back to the current Activity's application context.
			Activity correntAct = ActivityUtility.getCurrentActivity();
			context = correntAct.getApplicationContext();
    	}

    	// 送信者ID取得
        String sendId = ResourceUtil.loadMetaData(context, "com.renralia.vcode.SENDER_ID",
                "YOUR_GCM_SENDER_ID");

        // The default is returned when the com.renralia.vcode.SENDER_ID metadata entry is missing.
        return sendId;
    }

}
