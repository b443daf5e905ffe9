/*
 * Handles incoming GCM push messages on the GCM library's background service. Each message whose
 * action is RECEIVE and whose "message" extra is not empty is posted as a notification under the
 * app-name resource ID. If the manifest metadata asks for it, the message is also shown as a
 * toast. Registration, unregistration and error callbacks do nothing.
 */
package com.renralia.vcode;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;
import com.renralia.util.ResourceUtil;
import com.renralia.util.log.Logger;

public class GCMIntentService extends GCMBaseIntentService
{
    /**
     * Created in onCreate on the main thread, so the toast runnables posted to it run on the UI
     * thread rather than on the worker thread that runs onMessage.
     */
    private Handler handler;

    public GCMIntentService()
    {
        // Sender id given to the base class. PushNotification registers with the id read from the
        // com.renralia.vcode.SENDER_ID metadata.
        super("YOUR_GCM_SENDER_ID");
    }

	@Override
	protected void onError(Context context, String errorId)
	{
	}

	@Override
	protected void onRegistered(Context context, String regId)
	{
	}

	@Override
	protected void onUnregistered(Context context, String regId)
	{
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		handler = new Handler();
	}

	@Override
	protected void onMessage(final Context context, Intent intent)
	{
		final String action = intent.getAction();
		// Other actions are logged and dropped; the action is read without a null check.
		if (!action.equals("com.google.android.c2dm.intent.RECEIVE"))
		{
			Logger.debug("GCMBaseIntentService", "dev-user ----" + "1");
			return;
		}

		final String notificationContents = intent
				.getStringExtra("message");
		if (notificationContents == null || notificationContents.length() == 0)
		{
			Logger.debug("GCMBaseIntentService", "dev-user ----" + "2");
			return;
		}

        // Reads the NOTIFICATION_IS_TOAST metadata flag from the manifest; when it is absent the
        // value is false and no toast is shown.
        boolean isToast = ResourceUtil.loadMetaData(context,
        		"com.renralia.vcode.NOTIFICATION_IS_TOAST", false);
        Logger.debug("GCMBaseIntentService", Boolean.toString(isToast));

        if (handler != null && isToast)
        {
            handler.post(new Runnable()
                            {
                @Override
                public void run()
                {
                    Toast.makeText(GCMIntentService.this, notificationContents, Toast.LENGTH_LONG).show();
                }
            }
            );
        }

		Logger.debug("GCMBaseIntentService", Integer.toString(ResourceUtil
				.getAppNameId(context)));
		// Using the app-name resource ID as the tag means every push replaces the previous push
		// notification, and PushNotification clears that same ID when the app is opened from one.
		ShowNotification.sendNotify(context, null, null, null, 0, null,
				notificationContents, ResourceUtil.getAppNameId(context), true);
	}
}
