package com.github.droidfu.widgets;

import android.graphics.Bitmap;

/**
 * Callback that receives the view and its bitmap once loading succeeds.
 */
public interface ImageLoadListener {
	
	/**
	 * This will be called after image is loaded successfully. 
	 * @param imageView
	 * @param bitmap
	 */
	public void imageLoaded (WebImageView imageView, Bitmap bitmap);
}
