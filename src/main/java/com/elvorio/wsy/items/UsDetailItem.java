/*
 * Fills an entry from one JSON object; optString gives an empty string for a missing key, so
 * neither field becomes null.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * One entry of the server's aboutUsList: the title shown in the About Us list and the link it opens.
 */
public class UsDetailItem
{
	public String title = "";
	
	public String toUrl = "";
	
	public void setPropertys(JSONObject obj)
	{
		title = obj.optString("title");
		
		toUrl = obj.optString("toUrl");
	}
}
