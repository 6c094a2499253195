/*
 * Reads the app's own version name from the PackageManager, turning a failed lookup into an empty
 * string so callers need no try block.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils
{
	/*******************************************************************************
	 * 应用版本名 (versionName of the manifest)
	 ******************************************************************************/
	public static String getVersionName(Context mContext)
	{
		try
		{
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}
}
