/*
 * Pins the path, extension, suffix, concatenation and conversion rules of StringUtil with plain
 * JUnit assertions; no Android runtime is needed.
 */
package com.renralia.g.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void fileNameOfAPath() {
		assertEquals("a.png", StringUtil.getFileName("img/ui/a.png"));
		assertEquals("movie.mp4", StringUtil.getFileName("movie.mp4"));
		// A path ending in a slash has an empty file name, and null gives an empty string, not
		// null.
		assertEquals("", StringUtil.getFileName("img/"));
		assertEquals("", StringUtil.getFileName(null));
	}

	@Test
	public void extensionIsTheLastPeriodOn() {
		// Only the last period splits name and extension: "a.b.png" gives name "a.b" and extension
		// ".png" with its period; no period gives an empty extension.
		assertEquals("a.b", StringUtil.cutExtention("a.b.png"));
		assertEquals(".png", StringUtil.getExtention("a.b.png"));
		assertEquals("img", StringUtil.cutExtention("img"));
		assertEquals("", StringUtil.getExtention("img"));
	}

	@Test
	public void suffixGoesBeforeTheExtension() {
		// The suffix goes in front of the extension, or at the end when there is none; null stays
		// null.
		assertEquals("btn_on.png", StringUtil.getOnImageFileName("btn.png"));
		assertEquals("btn_cs", StringUtil.getCsImageFileName("btn"));
		assertNull(StringUtil.getOnImageFileName(null));
	}

	@Test
	public void concatenationSkipsEmptyPartsOnlyWithAMark() {
		// Plain concatenation writes a null part as the text "null", while the slash and
		// underscore forms skip null and empty parts without doubling the mark.
		assertEquals("anull1", StringUtil.concatenate("a", null, 1));
		assertEquals("a/b", StringUtil.concatenateSlash("a", null, "", "b"));
		assertEquals("a_1", StringUtil.concatenateUnderScore("", "a", 1));
	}

	@Test
	public void conversions() {
		assertEquals("title", StringUtil.toLowerCase("TITLE"));
		assertNull(StringUtil.toLowerCase(null));
		assertFalse(StringUtil.convertStringToBoolean(null));
		assertFalse(StringUtil.convertStringToBoolean("0"));
		assertFalse(StringUtil.convertStringToBoolean("false"));
		// The match is case-sensitive: only lowercase "false" and "0" count as false, so "False"
		// gives true.
		assertTrue(StringUtil.convertStringToBoolean("False"));
		assertEquals("1", StringUtil.convertBooleanToString(true));
		assertEquals("0", StringUtil.convertBooleanToString(false));
		// Form-style encoding: the space becomes +, & becomes %26 and the non-ASCII character its
		// UTF-8 bytes in percent form.
		assertEquals("a+b%26%E3%81%82", StringUtil.encode("a b&あ"));
		assertNull(StringUtil.encode(null));
	}
}
