/*
 * Sets up what every screen shares: mContext points at the activity once onCreate has run, onClick
 * is a no-op that subclasses replace, and the waiting box calls do nothing while waitingBox is
 * null.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the app's screens: each screen listens to the clicks of its own views and may show a
 * waiting box (the RelativeLayout it looks up into waitingBox) while it waits for the server.
 */
public class UIBaseActivity extends Activity implements View.OnClickListener
{
	protected Context mContext;
	
	protected RelativeLayout waitingBox;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Set only after super.onCreate, so mContext is null until this onCreate has run.
		mContext = this;
	}
	
	@Override
	public void onClick(View v)
	{
	}
	
	public void showWaitingView()
	{
		if(waitingBox!=null)
			waitingBox.setVisibility(View.VISIBLE);
	}
	
	public void hideWaitingView()
	{
		if(waitingBox!=null)
			waitingBox.setVisibility(View.GONE);
	}
}
