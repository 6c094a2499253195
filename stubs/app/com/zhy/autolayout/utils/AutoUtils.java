/*
 * Stand-in for AutoUtils of the AutoLayout library (com.zhy:autolayout), which no registry here
 * serves. Written for this project from its one caller: autoSize(View) scales a view that was laid
 * out in design px (sizes, margins, padding, text size; its children too) from the design width,
 * the manifest's meta-data "design_width", to the screen's width.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils
{
	public static void autoSize(View view)
	{
		Context context = view.getContext();
		
		float scale = (float)context.getResources().getDisplayMetrics().widthPixels / designWidth(context);
		
		scale(view, scale);
	}
	
	private static int designWidth(Context context)
	{
		try
		{
			return context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
					.metaData.getInt("design_width");
		}
		catch(Exception e)
		{
			throw new RuntimeException("no design_width meta-data in the manifest", e);
		}
	}
	
	private static int px(int designPx, float scale)
	{
		return designPx > 0 ? Math.round(designPx * scale) : designPx;
	}
	
	private static void scale(View view, float scale)
	{
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		
		if(lp != null)
		{
			lp.width = px(lp.width, scale);
			lp.height = px(lp.height, scale);
			
			if(lp instanceof ViewGroup.MarginLayoutParams)
			{
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)lp;
				mlp.setMargins(px(mlp.leftMargin, scale), px(mlp.topMargin, scale),
						px(mlp.rightMargin, scale), px(mlp.bottomMargin, scale));
			}
		}
		
		view.setPadding(px(view.getPaddingLeft(), scale), px(view.getPaddingTop(), scale),
				px(view.getPaddingRight(), scale), px(view.getPaddingBottom(), scale));
		
		if(view instanceof TextView)
		{
			TextView tv = (TextView)view;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
		}
		
		if(view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup)view;
			
			for(int i = 0; i < group.getChildCount(); i++)
				scale(group.getChildAt(i), scale);
		}
	}
}
