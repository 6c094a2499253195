/*
 * Shows an about-us screen with a version label and a list of titled links fetched from the
 * server. init builds the views, binds MyAdapter to arrItems, then sends request type 1, whose
 * reply is posted to handler. handler parses the JSON, fills arrItems and refreshes the adapter.
 * Tapping a row opens its toUrl in one of two web view activities, chosen by whether the link
 * starts with the shop site's scheme and host.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity{
	private ListView listView;
	private MyAdapter adapter;
	private TextView versionCodeTextView;
	
	/**
	 * Backing list shared by the adapter and the click listener. It is only appended to in
	 * handler, so list positions map straight to its indices.
	 */
	private List<UsDetailItem> arrItems;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		init();
	} 
	
	private void init(){
		// waitingBox comes from the base class. It is raised above its siblings so the list cannot
		// cover it, and it stays hidden until showWaitingView runs after the request is sent.
		waitingBox = findViewById(R.id.section_progress);
		waitingBox.bringToFront();
		waitingBox.setVisibility(View.GONE);

		arrItems = new ArrayList<>();
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		((TextView)findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
		// Despite the field name, the label shows the value of Utils.getVersionName.
		versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
		versionCodeTextView.setText(""+Utils.getVersionName(this));
		listView = findViewById(R.id.detail_us_lv);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String linkPath = arrItems.get(position).toUrl;
				Intent intent;
				// scheme://host of the shop site; links on that site open in the tab page
				String linkStart = "https://www.mall.example/weixinpl/mshop/".split("/")[0]+"//"+"https://www.mall.example/weixinpl/mshop/".split("/")[2];
				if(linkPath.startsWith(linkStart)){
					intent = new Intent(mContext,WebviewTabPageActivity.class);
					intent.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					// Only the tab page gets WEB_IF_NOHOME. Both targets get
					// WEB_IF_HIDE_TOPRIGHT_ALL set to true.
					intent.putExtra(GlobalConst.WEB_IF_NOHOME, true);
					intent.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
					
				}else {
					intent = new Intent(mContext,webviewActivity.class);
					intent.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					intent.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				}
				startActivity(intent);
			}
		});
		
		CallUtils.getAboutUs aboutUsApi = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
		// The 1 is the request type, which comes back in the message bundle. It must match case 1
		// in handler, or the reply is dropped by the default branch.
		RetrofitUtils.Request(mContext, 1, aboutUsApi.getCall(ConfigInfo.platformId), handler);
	    showWaitingView();
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}
	
	public Handler handler = new Handler(){
		// Runs once per reply, and does nothing if mContext is null. The bundle carries the type,
		// a state and the raw body. Unless the state is already a server error, the body is parsed
		// and the state is rewritten to OK or content error, so a malformed body shows a toast
		// instead of throwing.
		public void handleMessage(android.os.Message msg) {
			if(mContext!=null){
				// Hidden before any branch so the spinner clears on success and on every error
				// path.
				hideWaitingView();
				int type = msg.getData().getInt("type");
				int state = msg.getData().getInt("state");
				String response = msg.getData().getString("content");
				JSONObject jsContentObj = null;
				String result;
				if(state != NetConfiguration.NET_RESULT_ERROR_SERVER){
					try {
						jsContentObj = new JSONObject(response);
						if(jsContentObj!=null){
							state = NetConfiguration.NET_RESULT_OK;
						}else {
							state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
						}
					} catch (Exception e) {
						state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
					}
				}
				if(state == NetConfiguration.NET_RESULT_ERROR_SERVER){
					Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
				}else if (state == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
					Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
				}else {
					switch (type) {
					case 1:{
						try {
							result = jsContentObj.getString(GlobalConst._STATUS);
							// The status field is a string, so it is compared to RESULT_OK with
							// equals. Any other value shows the server's msg text instead.
							if(result!=null&&result.equals(GlobalConst.RESULT_OK)){
								JSONArray array = jsContentObj.getJSONArray("aboutUsList");
								int length = array.length();
								for(int i=0;i<length;i++){
									JSONObject obj = array.getJSONObject(i);
									UsDetailItem item = new UsDetailItem();
									item.setPropertys(obj);
									// Rows are appended without clearing arrItems, so each
									// successful reply adds to the rows already listed.
									arrItems.add(item);
								}
								adapter.notifyDataSetChanged();
							}else{
								String message = jsContentObj.getString(GlobalConst._MSG);
								Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							// A missing key, such as an absent aboutUsList array, ends up here.
							Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						
						break;
					}
					default:
						break;
					}
				}
			}
		};
	};
	private class MyAdapter extends BaseAdapter{
		LayoutInflater mInflater;
		public MyAdapter(){
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return arrItems.size();
		}

		@Override
		public UsDetailItem getItem(int position) {
			return arrItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UsDetailItem item = getItem(position);
			ViewHolder holder = null;
			if(convertView==null){
				convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
				holder = new ViewHolder();
				holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);
				
				convertView.setTag(holder);
				AutoUtils.autoSize(convertView);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Concatenating with an empty string turns any title into text. A null title shows as
			// the word null.
			holder.name.setText(""+item.title);
			return convertView;
		}
		
	}
	private class ViewHolder{
		TextView name;
	}
}
