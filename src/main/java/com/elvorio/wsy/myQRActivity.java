/*
 * Shows the current user's name, portrait and QR codes on one screen. onCreate inflates the
 * layout, then initView binds the views and sizes both QR images, and initData fills them from
 * myglobal.user. That order matters because initData uses the fields that initView assigns. The
 * second QR image always loads from UtilsMe.getQrcodeUrl with kind 0. The first image and its row
 * are shown only when the user's Weixin value passes MyUtil.isValid.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity
{
	RoundedImageView iv_photo;
	
	TextView tvName;
	
	ImageView ivQR1, ivQR2;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_qr);

        initView();
        
        initData();
    }
	
	void initView()
	{
		((TextView)findViewById(R.id.tvTitle)).setText("我的二维码");
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		iv_photo = findViewById(R.id.iv_photo);
		
		tvName = findViewById(R.id.tvName);
		
		ivQR1 = findViewById(R.id.ivQR1);
		
		ivQR2 = findViewById(R.id.ivQR2);
		
		// Both images are square and split the screen width minus a 40dp margin. A 1080px screen
		// with a 120px margin gives 480 by 480 each.
		int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40)) / 2;
		
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)ivQR1.getLayoutParams();
		
		if(lp1!=null)
		{
			lp1.width = width;
			
			lp1.height = width;
			
			ivQR1.setLayoutParams(lp1);
		}
		
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)ivQR2.getLayoutParams();
		
		if(lp2!=null)
		{
			lp2.width = width;
			
			lp2.height = width;
			
			ivQR2.setLayoutParams(lp2);
		}
		
		if(MyUtil.isValid(myglobal.user.getWeixin()))
			findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.llWeixin).setVisibility(View.GONE);
	}
	
	void initData()
	{
		tvName.setText(myglobal.user.getUserName());
		
		showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true,
						  (int)getResources().getDimension(R.dimen.potraitSize),
						  (int)getResources().getDimension(R.dimen.potraitSize)),
				  		  iv_photo,
				  		  optionsPortrait,
				  		  0);
		
		if(MyUtil.isValid(myglobal.user.getWeixin()))
			showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);
		
		showImageByLoader(UtilsMe.getQrcodeUrl(0, myglobal.user.getUserIdx()), ivQR2, optionsBanner, 1);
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
