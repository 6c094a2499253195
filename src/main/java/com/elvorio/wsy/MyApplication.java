/*
 * Runs once per process before any screen: it fills myglobal.SCR_WIDTH and gives the ImageLoader
 * singleton a default configuration, which every showImageByLoader call depends on.
 */
package com.elvorio.wsy;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The app's start: sets the screen width and initialises the image loader before a screen shows.
 */
public class MyApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
		
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
