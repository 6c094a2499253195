/*
 * Static helpers: dip to pixel conversion, a null-safe non-empty check, and the start of the
 * current day.
 */
package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil
{
	public static int convertDipToPixels(Context context, int dip)
	{
		// Adding 0.5 before the cast rounds positive values to nearest: 5 dip at density 1.5 gives
		// 7.5 + 0.5 = 8 px.
		return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	/** True for non-empty text. */
	public static boolean isValid(String str)
	{
		return str != null && str.length() > 0;
	}
	
	/** The time, in ms, at which the current day began: it changes once a day. */
	public static long getTodayTimestamp()
	{
		// Calendar.getInstance uses the default time zone, so the result is local midnight.
		Calendar cal = Calendar.getInstance();
		
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		return cal.getTimeInMillis();
	}
}
