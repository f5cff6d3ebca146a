package com.solrobex.android.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.solrobex.android.ComplexScriptHelper;

/**
 * The current language, "en" or "bn", with the text conversion and the font that it needs.
 */
public class AppLocale {

	private static final String BANGLA_FONT = "fonts/bangla.ttf";

	private String currentLanguageId = "en";
	private Typeface banglaFont;

	public String getCurrentLanguageId() {
		return currentLanguageId;
	}

	public void setCurrentLanguageId(String currentLanguageId) {
		this.currentLanguageId = currentLanguageId;
	}

	/**
	 * Bangla text is converted to the ANSI encoding that the Bangla font draws; other text is
	 * returned unchanged.
	 */
	public String getLocaleText(String text) {
		if (currentLanguageId.equalsIgnoreCase("bn")) {
			return ComplexScriptHelper.UnicodeToAnsi(text);
		}
		return text;
	}

	public Typeface getCurrentFont(AssetManager assets) {
		if (currentLanguageId.equalsIgnoreCase("bn")) {
			if (banglaFont == null) {
				banglaFont = Typeface.createFromAsset(assets, BANGLA_FONT);
			}
			return banglaFont;
		}
		return Typeface.DEFAULT;
	}
}
