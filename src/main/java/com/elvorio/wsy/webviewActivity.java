/*
 * Builds its screen in onCreate from the intent's WEB_LOAD_URL extra and closes on the back
 * button; WebviewTabPageActivity reuses all of it unchanged.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the page given in GlobalConst.WEB_LOAD_URL in a WebView under the app's title bar.
 */
public class webviewActivity extends UIBaseActivity
{
	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_webview);
		
		// Registering the activity itself routes the back button to onClick below, where finish
		// closes the screen.
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		webView = findViewById(R.id.webview);
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		// Links inside the page stay in this WebView.
		webView.setWebViewClient(new WebViewClient());
		
		webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.btnBack:
			finish();
			break;
		}
	}
}
