package com.renralia.g.fake;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class StringUtil {
	private static final String PERIOD = ".";
	private static final String SLASH = "/";
	private static final String UNDER_SCORE = "_";

	private enum FileNameSuffix {
		ON("_on"),
		CS("_cs");

		private String value;

		private FileNameSuffix(String value) {
			this.value = value;
		}
	}

	private StringUtil() {
	}

	/**
	 * 渡された文字列から拡張子を除いたものを返す
	 * @param strings 文字列
	 * @return 拡張子を除いたもの
	 */
	public static String cutExtention(String strings) {
		// lastIndexOf cuts only the final extension, so "a.b.png" gives "a.b". A name like ".png"
		// gives "".
		if (strings != null && strings.contains(PERIOD)) {		// .があったら
			return strings.substring(0, strings.lastIndexOf(PERIOD));
		} else {
			return strings;
		}
	}

	/**
	 * 渡された文字列から拡張子のみを返す
	 * @param strings 文字列
	 * @return 拡張子のみ
	 */
	public static String getExtention(String strings) {
		if (strings != null && strings.contains(PERIOD)) {		// .があったら
			// The result keeps its period: "a.b.png" gives ".png". A name with no period gives ""
			// rather than null.
			return strings.substring(strings.lastIndexOf(PERIOD));
		} else {
			return "";
		}
	}

	/**
	 * ファイルパスからファイル名のみを取得します。
	 * @param filePath ファイルパス
	 * @return ファイル名
	 */
	public static String getFileName(String filePath) {
		if (filePath != null && filePath.contains(SLASH)) {		// /があったら
			// "dir/a.png" gives "a.png", and a trailing slash gives "".
			return filePath.substring(filePath.lastIndexOf(SLASH) + 1);
		} else {
			// A path with no slash is its own file name. null gives "".
			return filePath == null ? "" : filePath;
		}
	}

	/**
	 * ファイル名の拡張子の前に"_on"を付けた名前を取得
	 * @param baseFileName 元のファイル名
	 */
	public static String getOnImageFileName(String baseFileName) {
		return getFileNameWithSuffix(baseFileName, FileNameSuffix.ON);
	}

	/**
	 * ファイル名の拡張子の前に"_cs"を付けた名前を取得
	 * @param baseFileName 元のファイル名
	 */
	public static String getCsImageFileName(String baseFileName) {
		return getFileNameWithSuffix(baseFileName, FileNameSuffix.CS);
	}

	/**
	 * Null in, null out. "img.png" becomes "img_on.png", and "img" with no extension becomes
	 * "img_on".
	 */
	private static String getFileNameWithSuffix(String baseFileName, FileNameSuffix suffix) {
		if (baseFileName == null) {
			return null;
		}
		return cutExtention(baseFileName) + suffix.value + getExtention(baseFileName);
	}

	/**
	 * 可変長引数の文字列を結合する
	 * @param strings 文字列
	 * @return 結合した文字情報
	 */
	public static String concatenate(Object... strings) {
		StringBuilder sb = new StringBuilder();
		// Null elements are appended as "null", unlike in concatenateMark.
		for (Object obj : strings) {
			sb.append(obj);
		}
		return sb.toString();
	}

	/**
	 * スラッシュ区切りで可変長引数の文字列を結合する
	 * @param strings 文字列
	 * @return 結合した文字情報
	 */
	public static String concatenateSlash(Object... strings) {
		return concatenateMark(SLASH, strings);
	}

	/**
	 * アンダースコア区切りで可変長引数の文字列を結合する
	 * @param strings 文字列
	 * @return 結合した文字情報
	 */
	public static String concatenateUnderScore(Object... strings) {
		return concatenateMark(UNDER_SCORE, strings);
	}

	/**
	 * 指定されたマーク区切りで可変長引数の文字列を結合する<br>
	 * 但しNullや文字の長さが0のものを無視する
	 * @param mark マーク
	 * @param strings 文字列
	 * @return 結合した文字情報
	 */
	private static String concatenateMark(String mark, Object... strings) {
		StringBuilder sb = new StringBuilder();
		boolean firstFlag = true;
		for (Object obj : strings) {
			// Skipped items add no separator, so ("a", null, "", "b") gives "a/b".
			if (obj != null && obj.toString().length() != 0) {
				if (firstFlag) {
					firstFlag = false;
				} else {
					sb.append(mark);
				}
				sb.append(obj);
			}
		}
		return sb.toString();
	}

	/**
	 * 小文字に変換する
	 * @param strings 文字列
	 * @return 小文字ver.
	 */
	public static String toLowerCase(String strings) {
		if (strings != null) {
			// A fixed locale keeps the result the same on every device language setting.
			return strings.toLowerCase(Locale.ENGLISH);
		} else {
			return strings;
		}
	}

	/**
	 * 文字列からBooleanへの変更<br>
	 * null、"0"、"false"はfalse、それ以外はtrueとして返す
	 * @param bool 文字列のboolean
	 * @return booolean ver.
	 */
	public static boolean convertStringToBoolean(String bool) {
		// Only the exact strings "0" and "false" give false. "False" or "" give true.
		if (bool == null || bool.equals("0") || bool.equals("false")) {
			return false;
		}
		return true;
	}

	/**
	 * BooleanからStringへの変更
	 * @param bool boolean ver.
	 * @return 文字列のboolean
	 */
	public static String convertBooleanToString(boolean bool) {
		if (bool) {
			return "1";
		} else {
			return "0";
		}
	}

	/**
	 * Parameterの文字形式をUTF-8に符号化する
	 * @param param 対象文字列
	 * @return 符号化された文字列
	 */
	public static String encode(String param) {
		// Both null input and a failed encoding return null.
		String encode = null;
		try {
			if (param != null) {
				encode = URLEncoder.encode(param, "utf-8");
			}
		} catch (UnsupportedEncodingException e) {
			// nothing
		}
		return encode;
	}
}
