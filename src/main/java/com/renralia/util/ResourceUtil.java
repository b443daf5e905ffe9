package com.renralia.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Looks up the app's resources by name and its manifest meta-data.
 */
public class ResourceUtil
{

	private ResourceUtil()
	{
	}

	/**
	 * アプリ名のリソースIDを取得
	 * @param context コンテキスト
	 * @return string/app_name のID
	 */
	public static int getAppNameId(Context context)
	{
		return getId(context, "app_name", "string");
	}

	/**
	 * アプリ名を取得
	 * @param context コンテキスト
	 * @return アプリ名
	 */
	public static String getAppNameString(Context context)
	{
		return context.getString(getAppNameId(context));
	}

	/**
	 * アイコンのリソースIDを取得
	 * @param context コンテキスト
	 * @param name drawable名
	 * @return ID、存在しない場合は null
	 */
	public static Integer getSmallIconID(Context context, String name)
	{
		int id = getId(context, name, "drawable");
		return id == 0 ? null : id;
	}

	/**
	 * 色のリソースIDを取得
	 * @param context コンテキスト
	 * @param name color名
	 * @return ID、存在しない場合は 0
	 */
	public static int getColorID(Context context, String name)
	{
		return getId(context, name, "color");
	}

	/**
	 * AndroidManifestのmeta-dataを文字列で取得
	 * @param context コンテキスト
	 * @param key キー
	 * @param defaultValue 未設定時の値
	 * @return 値
	 */
	public static String loadMetaData(Context context, String key, String defaultValue)
	{
		Bundle metaData = getMetaData(context);
		Object value = metaData == null ? null : metaData.get(key);
		return value == null ? defaultValue : value.toString();
	}

	/**
	 * AndroidManifestのmeta-dataをbooleanで取得
	 * @param context コンテキスト
	 * @param key キー
	 * @param defaultValue 未設定時の値
	 * @return 値
	 */
	public static boolean loadMetaData(Context context, String key, boolean defaultValue)
	{
		Bundle metaData = getMetaData(context);
		if (metaData == null)
		{
			return defaultValue;
		}
		return metaData.getBoolean(key, defaultValue);
	}

	private static int getId(Context context, String name, String type)
	{
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	private static Bundle getMetaData(Context context)
	{
		try
		{
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
