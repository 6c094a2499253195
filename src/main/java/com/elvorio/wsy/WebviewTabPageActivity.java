package com.elvorio.wsy;

/**
 * A page of the shop site: the same web screen as webviewActivity.
 */
public class WebviewTabPageActivity extends webviewActivity
{
}
