/*
 * Pins how VFJSONObject reads values leniently: round trips of what was put, defaults for missing
 * or mistyped keys, null for text that is not a JSON object, and sorted key lists.
 */
package com.renralia.movie.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class VFJSONObjectTest {

	@Test
	public void readsWhatWasPutAndParsed() throws Exception {
		// Built with put, turned to text and parsed again, so writing and reading agree on the
		// same keys.
		String json = VFJSONObject.create().put("path", "/m.mp4").put("volume", 0.5).put("skip", "1").toString();
		VFJSONObject read = VFJSONObject.create(json);
		assertEquals("/m.mp4", read.getString("path"));
		assertEquals(0.5, read.getDouble("volume"), 0);
		// The string "1" reads as true.
		assertTrue(read.getStringToBoolean("skip"));
	}

	@Test
	public void missingOrMistypedKeysGiveDefaults() {
		VFJSONObject json = VFJSONObject.create("{\"text\":\"abc\",\"n\":{\"k\":3}}");
		// Missing keys give null for strings and objects, 0 for numbers and false for the boolean
		// read; a string where a number or object is asked for also gives 0 or null, never an
		// exception.
		assertNull(json.getString("missing"));
		assertNull(json.getJSONObject("missing"));
		assertNull(json.getJSONObject("text"));
		assertEquals(0, json.getInt("text"));
		assertEquals(0, json.getLong("missing"));
		assertEquals(0, json.getDouble("text"), 0);
		assertFalse(json.getStringToBoolean("missing"));
		assertEquals(3, json.getJSONObject("n").getInt("k"));
	}

	@Test
	public void textThatIsNotAnObjectGivesNull() {
		// Only a JSON object is accepted: an array, plain text and an empty string all give null
		// instead of throwing.
		assertNull(VFJSONObject.create("[1, 2]"));
		assertNull(VFJSONObject.create("path=/m.mp4"));
		assertNull(VFJSONObject.create(""));
	}

	@Test
	public void keysAreAscending() {
		// Keys come back in ascending order whatever order they were written in.
		assertEquals(Arrays.asList("a", "b", "c"), VFJSONObject.create("{\"c\":1,\"a\":2,\"b\":3}").getKeyList());
	}
}
