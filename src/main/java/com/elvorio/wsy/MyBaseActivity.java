/*
 * Gives subclass screens a shared set of display options and a helper that hands a URL and a
 * target view straight to the ImageLoader singleton, so it relies on MyApplication.onCreate having
 * run init first.
 */
package com.elvorio.wsy;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Screen base for screens that show images from the server through Universal Image Loader, which
 * MyApplication initialises.
 */
public class MyBaseActivity extends UIBaseActivity
{
	/**
	 * With both caches on, a picture loaded once shows again from memory or disk without another
	 * download while the cache still holds it.
	 */
	protected DisplayImageOptions optionsPortrait = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
	
	// Banners and QR images load as portraits do.
	protected DisplayImageOptions optionsBanner = optionsPortrait;
	
	/*******************************************************************************
	  功    能：加载图片
	  参    数：strUrl, imageView, options, nType (0 portrait, 1 other image)
	 ******************************************************************************/
	public void showImageByLoader(String strUrl, ImageView imageView, DisplayImageOptions options, int nType)
	{
		// ImageLoader loads off the calling thread and sets the bitmap on imageView when it
		// arrives.
		ImageLoader.getInstance().displayImage(strUrl, imageView, options);
	}
}
