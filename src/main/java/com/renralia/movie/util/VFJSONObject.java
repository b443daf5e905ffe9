/*
 * Wraps org.json.JSONObject so that reads and writes never throw JSONException. Getters return
 * null, false or 0 when the key is missing or the value cannot be converted, and a failed parse in
 * create(String) returns null instead of throwing. A caller therefore cannot tell a missing key
 * from a stored zero or false without calling has first.
 */
package com.renralia.movie.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.renralia.g.fake.StringUtil;

public class VFJSONObject extends JSONObject
{

	/**
	 * The private constructors make the create methods the only way to get an instance.
	 */
	private VFJSONObject()
	{
	}

	private VFJSONObject(String json) throws JSONException
	{
		super(json);
	}


	/**
	 * インスタンス生成
	 * @return
	 */
	public static VFJSONObject create()
	{
		return new VFJSONObject();
	}

	/**
	 * インスタンス生成
	 * @param json
	 * @return
	 */
	public static VFJSONObject create(String json)
	{
		// Invalid JSON returns null, so the caller must check for null before calling any getter.
		VFJSONObject jsonObject = null;
		try {
			jsonObject = new VFJSONObject(json);
		} catch (JSONException e) {
		}
		return jsonObject;
	}

	/**
	 * JSONObjectにputする。
	 * @param name
	 * @param value
	 * @return
	 */
	@Override
	public JSONObject put(String name, Object value)
	{
		try {

			super.put(name, value);

		} catch (JSONException e) {
		}
		// A put that JSONObject rejects is dropped silently.
		return this;
	}

	/**
	 * JSONObjectを取得する
	 * @param name
	 * @return
	 */
	@Override
	public VFJSONObject getJSONObject(String name)
	{
		try {

			if (this.has(name)) {
				// The nested object is serialized and parsed again, so callers receive a
				// VFJSONObject with the same non-throwing getters.
				return new VFJSONObject(super.getJSONObject(name).toString());
			}

		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * String値を取得する
	 * @param name
	 * @return
	 */
	@Override
	public String getString(String name)
	{
		try {

			if (this.has(name)) {
				return super.getString(name);
			}

		} catch (JSONException e) {
		}
		return null;
	}

	/**
	 * String値を取得しbooleanに変換する
	 * @param name
	 * @return
	 */
	public boolean getStringToBoolean(String name)
	{
		try {

			if (this.has(name)) {
				// The string is converted by StringUtil.convertStringToBoolean; a missing key
				// gives false.
				return StringUtil.convertStringToBoolean(super.getString(name));
			}

		} catch (JSONException e) {
		}
		return false;
	}

	/**
	 * int値を取得する
	 * @param name
	 * @return
	 */
	@Override
	public int getInt(String name)
	{
		try {

			if (this.has(name)) {
				return super.getInt(name);
			}

		} catch (JSONException e) {
		}
		// A value that cannot be read as an int, such as "abc", also returns 0, just like a
		// missing key.
		return 0;
	}

	/**
	 * double値を取得する
	 * @param name
	 * @return
	 */
	@Override
	public double getDouble(String name)
	{
		try {

			if (this.has(name)) {
				return super.getDouble(name);
			}

		} catch (JSONException e) {
		}
		return 0;
	}

	/**
	 * long値を取得する
	 * @param name
	 * @return
	 */
	@Override
	public long getLong(String name)
	{
		try {

			if (this.has(name)) {
				return super.getLong(name);
			}

		} catch (JSONException e) {
		}
		return 0;
	}

	/**
	 * 登録されているキーを昇順で取得
	 * @return
	 */
	public List<String> getKeyList()
	{
		List<String> keyList = new ArrayList<String>();

		Iterator<String> ite = super.keys();
		while (ite.hasNext()) {
			keyList.add(ite.next());
		}

		// The keys are sorted into natural String order, so the list is ascending and does not
		// depend on how the underlying JSONObject iterates its keys.
		Collections.sort(keyList);

		return keyList;
	}
}
