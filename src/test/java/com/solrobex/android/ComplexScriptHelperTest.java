package com.solrobex.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComplexScriptHelperTest {

	@Test
	public void mapsLettersAndReordersVowelSigns() {
		// ki: the i sign goes before its consonant
		assertEquals("wK", ComplexScriptHelper.UnicodeToAnsi("\u0995\u09bf"));
		// kri: before the whole cluster joined by hasanta
		assertEquals("wK&i", ComplexScriptHelper.UnicodeToAnsi("\u0995\u09cd\u09b0\u09bf"));
		// ko and kau: split around the consonant
		assertEquals("\u2021Kv \u2021K\u0160", ComplexScriptHelper.UnicodeToAnsi("\u0995\u09cb \u0995\u09cc"));
		// ami, the digits 12 and the danda; Latin text stays
		assertEquals("Avwg 12| News", ComplexScriptHelper.UnicodeToAnsi("\u0986\u09ae\u09bf \u09e7\u09e8\u0964 News"));
		// ya with nukta is the letter ya
		assertEquals("\u2021q", ComplexScriptHelper.UnicodeToAnsi("\u09af\u09bc\u09c7"));
	}
}
