// Stand-in for the push service's client library, which no registry serves, and for the service
// itself: register stores a new registration id made for the sender, as the service would hand
// back, so that getRegistrationId returns it from then on.
package com.google.android.gcm;

import android.content.Context;

import java.util.UUID;

public final class GCMRegistrar
{
	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";

	private GCMRegistrar()
	{
	}

	public static void checkDevice(Context context)
	{
	}

	public static void checkManifest(Context context)
	{
	}

	public static String getRegistrationId(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
				.getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String senderId)
	{
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString(PROPERTY_REG_ID, senderId + ":" + UUID.randomUUID()).commit();
	}

	public static void onDestroy(Context context)
	{
	}
}
