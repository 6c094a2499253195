/*
 * Plain static fields with no locking; user stays null until something assigns it.
 */
package com.elvorio.wsy;

import com.elvorio.wsy.items.UserItem;

/**
 * App-wide state: the screen width in px, set by MyApplication at start, and the logged-in user.
 */
public class myglobal
{
	public static int SCR_WIDTH = 0;
	
	public static UserItem user;
}
