/*
 * A bound-less Service that shows the "message" extra of each start intent as a long toast.
 */
package com.renralia.vcode;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

public class GCMNotificationService extends Service
{

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		if (intent != null)
		{
			String message = intent.getStringExtra("message");
			// The message extra is passed to Toast.makeText without any check for null or an empty
			// string.
			Toast.makeText(this, message, Toast.LENGTH_LONG).show();
		}

	}

}
