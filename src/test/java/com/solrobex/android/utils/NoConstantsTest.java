/*
 * initConstants merges a JSON object into static settings: only keys that are present and not null
 * replace the stored values. The terms text is URL-decoded while the directory names are kept as
 * given. Malformed JSON leaves everything as it was.
 */
package com.solrobex.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoConstantsTest {

	@Test
	public void storesThePresentKeysAndDecodesOnlyTheTerms() {
		NoConstants.initConstants("{\"ad_img_dir\":\"ads%20big\"}");
		// A null ad_img_dir keeps the "ads%20big" value from the first call. "%20%26%20" decodes
		// to " & ".
		NoConstants.initConstants("{\"splash_img_dir\":\"splash\",\"ad_img_dir\":null,"
				+ "\"terms_conditions\":\"Terms%20%26%20conditions\"}");
		assertEquals("splash", NoConstants.getSplashImageDirName());
		assertEquals("ads%20big", NoConstants.getAdImgDirName());
		assertEquals("Terms & conditions", NoConstants.getTermsAndConditions());
	}

	@Test
	public void malformedJsonChangesNothing() {
		NoConstants.initConstants("{\"banner_img_dir_big\":\"big\"}");
		// The truncated object fails to parse, so "big" from the first call stays.
		NoConstants.initConstants("{\"banner_img_dir_big\":\"other\",");
		assertEquals("big", NoConstants.getBannerBigImgDirName());
	}
}
