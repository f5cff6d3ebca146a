package com.solrobex.android;

/**
 * Converts Bangla Unicode text to the ANSI (Bijoy) encoding that the app's Bangla font draws.
 */
public class ComplexScriptHelper {

	/**
	 * Bangla letters, signs and digits, and at the same index in ANSI the glyph that stands for each.
	 */
	private static final String UNICODE = "\u0985\u0987\u0988\u0989\u098a\u098b\u098f\u0990\u0993\u0994\u0995\u0996"
			+ "\u0997\u0998\u0999\u099a\u099b\u099c\u099d\u099e\u099f\u09a0\u09a1\u09a2"
			+ "\u09a3\u09a4\u09a5\u09a6\u09a7\u09a8\u09aa\u09ab\u09ac\u09ad\u09ae\u09af"
			+ "\u09b0\u09b2\u09b6\u09b7\u09b8\u09b9\u09dc\u09dd\u09df\u09ce\u0982\u0983"
			+ "\u0981\u09be\u09bf\u09c0\u09c1\u09c2\u09c3\u09c7\u09c8\u09d7\u09cd\u09e6"
			+ "\u09e7\u09e8\u09e9\u09ea\u09eb\u09ec\u09ed\u09ee\u09ef\u0964";
	private static final String ANSI = "ABCDEFGHIJKL"
			+ "MNOPQRSTUVWX"
			+ "YZ_`abcdefgh"
			+ "ijklmnopqrst"
			+ "uvwxy~\u2026\u2021\u2030\u0160&0"
			+ "123456789|";
	/**
	 * The vowel signs i, e and ai, drawn before their consonant.
	 */
	private static final String PRE_BASE = "\u09bf\u09c7\u09c8";
	private static final char HASANTA = '\u09cd';

	/**
	 * Maps each Bangla character to its glyph and moves the pre-base vowel signs before their
	 * consonant, or before the whole cluster of consonants joined by hasanta. The o and au vowel
	 * signs are split into the e sign before the consonant and their second part after it. Other
	 * text stays as it is.
	 */
	public static String UnicodeToAnsi(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.replace("\u0986", "\u0985\u09be")
				.replace("\u09cb", "\u09c7\u09be").replace("\u09cc", "\u09c7\u09d7")
				.replace("\u09af\u09bc", "\u09df").replace("\u09a1\u09bc", "\u09dc")
				.replace("\u09a2\u09bc", "\u09dd"));
		for (int i = 1; i < sb.length(); i++) {
			char sign = sb.charAt(i);
			if (PRE_BASE.indexOf(sign) >= 0 && isConsonant(sb.charAt(i - 1))) {
				int start = i - 1;
				while (start >= 2 && sb.charAt(start - 1) == HASANTA && isConsonant(sb.charAt(start - 2))) {
					start -= 2;
				}
				sb.deleteCharAt(i).insert(start, sign);
			}
		}
		for (int i = 0; i < sb.length(); i++) {
			int index = UNICODE.indexOf(sb.charAt(i));
			if (index >= 0) {
				sb.setCharAt(i, ANSI.charAt(index));
			}
		}
		return sb.toString();
	}

	private static boolean isConsonant(char c) {
		return (c >= '\u0995' && c <= '\u09b9') || c == '\u09dc' || c == '\u09dd' || c == '\u09df';
	}
}
