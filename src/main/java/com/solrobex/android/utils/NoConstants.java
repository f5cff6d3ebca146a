/*
 * Holds fixed app-wide values (keys, type codes, country and phone codes, limits, cell colours, a
 * date format) plus ten names, mostly image directory names, filled from a JSON string.
 * initConstants must run before the getters give anything useful, since each private static field
 * starts null and its getter only returns it. The parsed values are static state shared across the
 * process. A later call overwrites only the keys it finds and leaves the rest as they were.
 */
package com.solrobex.android.utils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class NoConstants {
	
	public static final int IMAGE_DIMENSION = 512;
	
	public static final int AD_STATUS_SOLD = 2;
	
	public static final String KEY_CATEGORY_ID = "CATEGORY_ID";
	public static final String KEY_CATEGORY_NAME = "CATEGORY_NAME";
	public static final String KEY_SMS_CODE = "SMS_CODE";
	public static final String KEY_PHONE_NO = "PHONE_NO";
	public static final String KEY_COUNTRY = "COUNTRY";
	public static final String KEY_DEVICE_DETAILS_DATA = "DEVICE_DETAILS_DATA";
	public static final String KEY_CONSTANTS_DATA = "CONSTANTS_DATA";
	
	public static final String KEY_SUPER_CATEGORY_DATA = "SUPER_CATEGORY_DATA";
	public static final String KEY_SUPER_CATEGORY_ID = "SUPER_CATEGORY_ID";
	public static final String KEY_SUPER_CATEGORY_NAME = "SUPER_CATEGORY_NAME";
	public static final String KEY_AD_ID = "AD_ID";
	public static final String KEY_IS_REGISTER = "IS_REGISTER";
	
	public static final String KEY_CAT_INFO = "CAT_INFO";
	public static final String KEY_COUNTRY_CODE = "COUNTRY_CODE";
	public static final String KEY_FILE_NAMES = "FILE_NAMES";
	public static final String KEY_AD_TEXT = "AD_TEXT";
	public static final String KEY_IS_SOLD = "KEY_IS_SOLD";
	
	public static final String KEY_CATEGORY_TYPE = "CATEGORY_TYPE";
	/**
	 * The ad type codes below reuse the same 0, 1 and 2, so a category code and an ad code cannot
	 * be told apart by value alone.
	 */
	public static final int TYPE_FEATURE_CAT = 0; //call feature category
	public static final int TYPE_NORMAL_CAT = 1; //call normal category
	public static final int TYPE_DEALS_CAT = 2; //call deals
	
	public static final String KEY_AD_TYPE = "AD_TYPE";
	public static final int TYPE_FEATURE_AD = 0; //call feature ad
	public static final int TYPE_NORMAL_AD = 1; //call normal ad
	public static final int TYPE_DEALS_AD = 2; //call deals
	
	public static final String KEY_NITIFICATION_TEXT = "NITIFICATION_TEXT";
	public static final String KEY_BANNER_DETAILS = "BANNER_DETAILS";
	public static final String KEY_NITIFICATION_ID = "NITIFICATION_ID";
	
	public static final String KEY_REGISTER_NOTIFICATION = "REGISTER_NOTIFICATION";
	public static final String KEY_IS_FROM_MY_APP = "IS_FROM_MY_APP";
	
	/**
	 * Each country has a two-letter code, a dialing prefix and a display name; keep the three in
	 * step when adding a country.
	 */
	public static final String COUNTRY_CODE_UAE = "AE";
	public static final String PHONE_CODE_UAE = "+971";
	public static final String COUNTRY_CODE_KUWAIT = "KW";
	public static final String PHONE_CODE_KUWAIT = "+965";
	public static final String COUNTRY_UAE = "UAE";
	public static final String COUNTRY_KUWAIT = "KUWAIT";
	
	public static final int DEVICE_TYPE_ANDROID = 0;
	public static final int DEVICE_TYPE_IPHONE = 1;
	
	public static final int SMS_CODE_LENGTH = 32;
	/**
	 * The expected digit count differs by country (8 versus 9), so a length check must use the one
	 * for the chosen country.
	 */
	public static final int NUMBER_OF_PHONE_DIGIT_KUWAIT = 8;
	public static final int NUMBER_OF_PHONE_DIGIT_UAE = 9;
	
	public static final int MIN_IMAGES = 0;
	public static final int MAX_IMAGES = 5;
	
	public static final String ENCODING_TYPE = "UTF-8";
	
	public static final int CYCLE_OF_POST_AD = 30;
	public static final int MAX_NUMBER_OF_CAN_BE_POST_IN_CYCLE = 100;
	
	public static final int BG_ODD_CELL = 0x33007FE5;
	public static final int BG_EVEN_CELL = 0x33CCCCCC;
	
	/**
	 * One formatter for year-month-day strings with zero-padded month and day; being static, every
	 * caller shares this instance.
	 */
	public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
	
	
	/**
	 * Private JSON keys read by initConstants; each feeds exactly one private field below and must
	 * match the key names in the string passed in.
	 */
	private static final String TERMS_AND_CONDITION = "terms_conditions";
	
	private static final String SPLASH_IMAGE_DIR_CONSTANT_NAME = "splash_img_dir";
	private static final String SUPER_CATEGORY_IMAGE_THUMB_DIR_CONSTANT_NAME = "super_category_img_dir_thumb";
	private static final String CATEGORY_IMAGE_THUMB_DIR_CONSTANT_NAME = "category_img_dir_thumb";
	private static final String DEFAULT_IMAGE_DIR_NAME = "default_img_dir";
	private static final String DEFAULT_IMAGE_FILE_NAME = "default_img_file_name";
	private static final String AD_IMAGE_THUMB_DIR_CONSTANT_NAME = "ad_img_dir_thumb";
	private static final String AD_IMAGE_DIR_CONSTANT_NAME = "ad_img_dir";
	private static final String BANNER_SMALL_IMAGE_DIR_NAME = "banner_img_dir_small";
	private static final String BANNER_BIG_IMAGE_DIR_NAME = "banner_img_dir_big";
	
	/**
	 * Stay null until initConstants finds the matching key with a non-null value.
	 */
	private static String splashImageDirName;
	private static String superCatImgThumbDirName;
	private static String catImgThumbDirName;
	private static String defaultImgDirName;
	private static String defaultImgFileName;
	private static String adImgThumbDirName;
	private static String adImgDirName;
	private static String bannerSmallImgDirName;
	private static String bannerBigImgDirName;
	private static String termsAndConditions;
	
	public static final void initConstants(String constantsData) {
		try {
			// A string that is not a JSON object throws here, and the catch leaves every field
			// untouched.
			JSONObject jConstants = new JSONObject(constantsData);
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// keeps the field's current value instead of clearing it.
			if (!jConstants.isNull(SPLASH_IMAGE_DIR_CONSTANT_NAME)) {
				splashImageDirName = jConstants.getString(SPLASH_IMAGE_DIR_CONSTANT_NAME);
			}
			if (!jConstants.isNull(SUPER_CATEGORY_IMAGE_THUMB_DIR_CONSTANT_NAME)) {
				superCatImgThumbDirName = jConstants.getString(SUPER_CATEGORY_IMAGE_THUMB_DIR_CONSTANT_NAME);
			}
			if (!jConstants.isNull(CATEGORY_IMAGE_THUMB_DIR_CONSTANT_NAME)) {
				catImgThumbDirName = jConstants.getString(CATEGORY_IMAGE_THUMB_DIR_CONSTANT_NAME);
			}
			if (!jConstants.isNull(DEFAULT_IMAGE_DIR_NAME)) {
				defaultImgDirName = jConstants.getString(DEFAULT_IMAGE_DIR_NAME);
			}
			if (!jConstants.isNull(DEFAULT_IMAGE_FILE_NAME)) {
				defaultImgFileName = jConstants.getString(DEFAULT_IMAGE_FILE_NAME);
			}
			if (!jConstants.isNull(AD_IMAGE_THUMB_DIR_CONSTANT_NAME)) {
				adImgThumbDirName = jConstants.getString(AD_IMAGE_THUMB_DIR_CONSTANT_NAME);
			}
			if (!jConstants.isNull(AD_IMAGE_DIR_CONSTANT_NAME)) {
				adImgDirName = jConstants.getString(AD_IMAGE_DIR_CONSTANT_NAME);
			}
			if (!jConstants.isNull(BANNER_SMALL_IMAGE_DIR_NAME)) {
				bannerSmallImgDirName = jConstants.getString(BANNER_SMALL_IMAGE_DIR_NAME);
			}
			if (!jConstants.isNull(BANNER_BIG_IMAGE_DIR_NAME)) {
				bannerBigImgDirName = jConstants.getString(BANNER_BIG_IMAGE_DIR_NAME);
			}
			if (!jConstants.isNull(TERMS_AND_CONDITION)) {
				// Only this value passes through Utils.getDecodedString before being stored; the
				// other fields keep the string as read.
				termsAndConditions = Utils.getDecodedString (jConstants.getString(TERMS_AND_CONDITION));
			}
		} catch (Exception e) {
			// Errors are only printed: fields assigned before the failing step keep their new
			// values, later ones keep their old ones, and the caller gets no signal.
			e.printStackTrace();
		}
	}

	/**
	 * Each getter returns the last parsed value, or null if no call to initConstants has supplied
	 * it.
	 */
	public static final String getSplashImageDirName() {
		return splashImageDirName;
	}
	
	public static final String getSuperCatImgThumbDirName() {
		return superCatImgThumbDirName;
	}
	
	public static final String getCatImgThumbDirName() {
		return catImgThumbDirName;
	}
	
	public static final String getDefaultImgDirName() {
		return defaultImgDirName;
	}
	
	public static final String getDefaultImgFileName() {
		return defaultImgFileName;
	}
	
	public static final String getAdImgThumbDirName() {
		return adImgThumbDirName;
	}
	
	public static final String getAdImgDirName() {
		return adImgDirName;
	}
	
	public static final String getBannerSmallImgDirName() {
		return bannerSmallImgDirName;
	}
	
	public static final String getBannerBigImgDirName() {
		return bannerBigImgDirName;
	}
	
	/**
	 * Returns the decoded text, not the value as it appeared in the JSON.
	 */
	public static final String getTermsAndConditions () {
		return termsAndConditions;
	}
	
}
