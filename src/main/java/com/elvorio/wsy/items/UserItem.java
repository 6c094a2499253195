/*
 * Holds the user's id, name and the two weixin fields, set only by the constructor with no
 * setters, so a changed user means a new UserItem, as the tests do when they assign myglobal.user.
 */
package com.elvorio.wsy.items;

/**
 * The logged-in user, as the screens read it.
 */
public class UserItem
{
	private long userIdx;
	
	private String userName;
	
	private String weixin;
	
	private String weixinQR;
	
	public UserItem(long userIdx, String userName, String weixin, String weixinQR)
	{
		this.userIdx = userIdx;
		this.userName = userName;
		this.weixin = weixin;
		this.weixinQR = weixinQR;
	}
	
	public long getUserIdx()
	{
		return userIdx;
	}
	
	public String getUserName()
	{
		return userName;
	}
	
	/** The user's WeChat id, empty when the user has none. */
	public String getWeixin()
	{
		return weixin;
	}
	
	/** The full URL of the user's WeChat QR image. */
	public String getWeixinQR()
	{
		return weixinQR;
	}
}
