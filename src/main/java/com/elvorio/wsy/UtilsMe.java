/*
 * Static helpers that keep app-wide settings in one private SharedPreferences store and build
 * server resource URLs. Every setter and getter reopens the "preference_wsy" store. Setters write
 * with a synchronous commit, and getters read back with a fixed default, so values survive
 * restarts and are shared by every caller in the process. URL builders prefix relative paths with
 * the server resource base, can append a ts query from MyUtil.getTodayTimestamp(), and can wrap a
 * result in the crop endpoint. Some readers parse values written by other methods here, such as
 * the user id list, the block list and the announcement JSON.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe
{
	
	/**
	 * Creates the cache and temp directories when absent. File.mkdir makes only the last path
	 * segment, so each parent must already exist, and its false result on failure is ignored.
	 */
	public static void initStorage()
	{
		File cache = new File(GlobalConst.CACHE_DIR);
		
		if(!cache.exists())
			cache.mkdir();
		
		File temp = new File(GlobalConst.DIR_TEMP);
		
		if(!temp.exists())
			temp.mkdir();
	}
	
	/*******************************************************************************
	 * 屏幕宽高
	 ******************************************************************************/
	public static void setScreenW(Context mContext, int nW)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		Editor editor = _pref.edit();

		editor.putInt("my_screen_w_", nW);

		// commit() writes synchronously before returning; its boolean result is not checked here
		// or in any other setter in this class.
		editor.commit();
	}

	public static int getScreenW(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		// Returns 0 until setScreenW has stored a value, so callers must treat 0 as an unknown
		// width.
		return _pref.getInt("my_screen_w_", 0);
	}

	public static void setScreenH(Context mContext, int nH)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		Editor editor = _pref.edit();

		editor.putInt("my_screen_h_", nH);

		editor.commit();
	}

	public static int getScreenH(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		// Same rule as the width: 0 means no height has been stored yet.
		return _pref.getInt("my_screen_h_", 0);
	}
	
	/*******************************************************************************
	  功    能：性别
	  参    数：mContext
	  返 回 值：
	 ******************************************************************************/
	public static String getSex(Context mContext, int nType)
	{
		// Only 0 and 1 map to a label; any other nType returns this empty string.
		String strSex = "";
		
		if(nType==0)
			strSex = mContext.getResources().getString(R.string.label_nv);
		else if(nType==1)
			strSex = mContext.getResources().getString(R.string.label_nan);
		
		return strSex;
	}
	
	/*******************************************************************************
	  功    能：婚姻状态
	  参    数：mContext
	  返 回 值：
	 ******************************************************************************/
	public static String getMarryState(Context mContext, int nType)
	{
		String strInfo = "";
		
		// Unlike getSex, no value yields an empty string: 0 and every value outside 0..2 return
		// the same label_baomi text.
		if(nType==0)
			strInfo = mContext.getResources().getString(R.string.label_baomi);
		else if(nType==1)
			strInfo = mContext.getResources().getString(R.string.label_danshen);
		else if(nType==2)
			strInfo = mContext.getResources().getString(R.string.label_yihun);
		else // 默认保密
			strInfo = mContext.getResources().getString(R.string.label_baomi);
		
		return strInfo;
	}
	
	/*******************************************************************************
	  功    能：按用户ID屏蔽显示false
	  参    数：mContext, m_lIdx    bAdd 添加 or 移除
	  返 回 值：
	 ******************************************************************************/
	public static void setMiantimoshiYonghu(Context mContext, long m_lIdx, boolean bAdd)
	{
		// The ids are kept as one JSON array string under a single key, which is parsed, edited in
		// memory and written back whole.
		try
		{
			SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
			
			// An absent key defaults to an empty array, so the first add stores "[id]".
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			
			// Malformed JSON, or a stored value that is not an array, throws here and is caught
			// below, leaving the stored list untouched.
			JSONArray jArrUser = (JSONArray)JSONArray.parse(strJsonUserList);
			
			if(bAdd)
			{
				// 用户不存在时更新
				for(int i=0; i<jArrUser.size(); i++)
				{
					// Returning before the write keeps adds idempotent: adding 42 to [42] leaves
					// the list as [42] and skips the commit.
					if(m_lIdx==jArrUser.getLongValue(i))
						return;
				}
				
				jArrUser.add(m_lIdx);
			}
			else
			{
				// 用户存在时移除
				for(int i=0; i<jArrUser.size(); i++)
				{
					if(m_lIdx==jArrUser.getLongValue(i))
					{
						// Only the first match is removed, and add never inserts duplicates, so
						// removing 42 from [7,42] stores [7]. Removing an absent id still rewrites
						// the same list.
						jArrUser.remove(i);
						break;
					}
				}
			}
			
			Editor editor = _pref.edit();
			
			editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
			
			editor.commit();
		}
		catch(Exception e)
		{
			// Failures are only printed, so the caller gets no signal that the list was not
			// updated.
			e.printStackTrace();
		}
	}
	
	/*******************************************************************************
	  功    能：按用户ID判断是否屏蔽显示false
	  参    数：mContext, m_lIdx
	  返 回 值：
	 ******************************************************************************/
	public static boolean isSetMiantiFalseByUserIdx(Context mContext, long m_lIdx)
	{
		try
		{
			SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
			
			String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
			
			// A parse failure is caught below and read as the id not being in the list.
			JSONArray jArrUser = (JSONArray)JSONArray.parse(strJsonUserList);
			
			for(int i=0; i<jArrUser.size(); i++)
			{
				// Linear scan using getLongValue, so stored JSON numbers are compared with the id
				// by value.
				if(m_lIdx==jArrUser.getLongValue(i))
					return true;
			}
			
			return false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	/*******************************************************************************
	  功    能：获取图片全路径URL
	  参    数：strFile
	  返 回 值：
	 ******************************************************************************/
	public static String getImgUrl(String strFile)
	{
		String strUrl = "";
		
		if(strFile.indexOf("http://")<0 && strFile.indexOf("https://")<0)
			strUrl = String.format("%s%s", "https://app.yachat.example:443/YAChatManage/resources/", strFile);
		else
			strUrl = strFile;
		
		return strUrl;
	}
	
	/*******************************************************************************
	  功    能：获取截图URL
	  参    数：strImgUrl, nW, nH
	  返 回 值：
	 ******************************************************************************/
	public static String getImgCrop(String strImgUrl, int nW, int nH)
	{
		// A zero width or height means no cropping, so the given URL is returned unchanged.
		if(nW==0 || nH==0)
			return strImgUrl;
		
		// The source URL is placed into the url parameter as given, so ("x.png", 100, 60) yields
		// the crop endpoint followed by ?url=x.png&w=100&h=60.
		return String.format("%s?url=%s&w=%d&h=%d",
									  "https://app.yachat.example:443/YAChatManage/clientAPI/getCropImage",
									  strImgUrl,
									  nW,
									  nH);
	}
	
	/*******************************************************************************
	  功    能：获取截图URL
	  参    数：strImgUrl
	  返 回 值：
	 ******************************************************************************/
	public static String getImgCrop(String strImgUrl, int nType)
	{
		// nType must equal one of the five IMG_ constants, and that constant becomes both the
		// width and the height of a square crop. Any other value returns strImgUrl unchanged.
		String strUrl = strImgUrl;
		
		if(nType==GlobalConst.IMG_100)
		{
			strUrl = String.format("%s?url=%s&w=%d&h=%d",
								   "https://app.yachat.example:443/YAChatManage/clientAPI/getCropImage",
								   strImgUrl,
								   GlobalConst.IMG_100,
								   GlobalConst.IMG_100);
		}
		else if(nType==GlobalConst.IMG_150)
		{
			strUrl = String.format("%s?url=%s&w=%d&h=%d",
								   "https://app.yachat.example:443/YAChatManage/clientAPI/getCropImage",
								   strImgUrl,
								   GlobalConst.IMG_150,
								   GlobalConst.IMG_150);
		}
		else if(nType==GlobalConst.IMG_200)
		{
			strUrl = String.format("%s?url=%s&w=%d&h=%d",
								   "https://app.yachat.example:443/YAChatManage/clientAPI/getCropImage",
								   strImgUrl,
								   GlobalConst.IMG_200,
								   GlobalConst.IMG_200);
		}
		else if(nType==GlobalConst.IMG_50)
		{
			strUrl = String.format("%s?url=%s&w=%d&h=%d",
								   "https://app.yachat.example:443/YAChatManage/clientAPI/getCropImage",
								   strImgUrl,
								   GlobalConst.IMG_50,
								   GlobalConst.IMG_50);
		}
		else if(nType==GlobalConst.IMG_80)
		{
			strUrl = String.format("%s?url=%s&w=%d&h=%d",
								   "https://app.yachat.example:443/YAChatManage/clientAPI/getCropImage",
								   strImgUrl,
								   GlobalConst.IMG_80,
								   GlobalConst.IMG_80);
		}
		
		return strUrl;
	}
	
	/*******************************************************************************
	 * 是否登录
	 ******************************************************************************/
	public static boolean isLogin(Context mContext)
	{
		// Defaults to false, so a fresh install reads as logged out until setIsLogin(true) is
		// called.
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		return _pref.getBoolean("user_is_login", false);
	}

	public static void setIsLogin(Context mContext, boolean bFlag)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		Editor editor = _pref.edit();

		editor.putBoolean("user_is_login", bFlag);

		editor.commit();
	}
	
	/*******************************************************************************
	  功    能：平台消息条数
	  参    数：mContext, adminIdx
	  返 回 值：
	 ******************************************************************************/
	public static int getPinTaiMsgCount(Context mContext, long adminIdx)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// The admin id is appended directly to the key, giving each admin its own counter; admin 7
		// uses "pingtai_msg_count7", and admins with nothing stored read 0.
		return _pref.getInt("pingtai_msg_count"+adminIdx, 0);
	}
	
	public static void setPinTaiMsgCount(Context mContext, long adminIdx, int count)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		Editor editor = _pref.edit();

		editor.putInt("pingtai_msg_count"+adminIdx, count);

		editor.commit();
	}
	
	/*******************************************************************************
	  功    能：平台消息内容
	  参    数：mContext, adminIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getPinTaiMsgContent(Context mContext, long adminIdx)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Uses the same per-admin key scheme as the count, returning an empty string when nothing
		// has been stored.
		return _pref.getString("pingtai_msg_content"+adminIdx, "");
	}
	
	public static void setPinTaiMsgContent(Context mContext, long adminIdx, String content)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		Editor editor = _pref.edit();

		editor.putString("pingtai_msg_content"+adminIdx, content);

		editor.commit();
	}
	
	/*******************************************************************************
	  功    能：用户图片
	  参    数：lUserIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getUserImg(long lUserIdx, boolean bRefresh)
	{
		String strImgUrl = "";
		
		// The plain form is a fixed URL per user. The refresh form appends a ts query built from
		// MyUtil.getTodayTimestamp(), so its string differs from the plain one.
		if(!bRefresh)
		{
			// The id is turned into a string first and formatted with %s, so user 15 gives the
			// resource base plus uploads/user/15/photo.png.
			strImgUrl = String.format("%suploads/user/%s/photo.png",
									  "https://app.yachat.example:443/YAChatManage/resources/",
									  ""+lUserIdx);
		}
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			
			strImgUrl = String.format("%suploads/user/%s/photo.png?ts=%s",
									  "https://app.yachat.example:443/YAChatManage/resources/",
									  ""+lUserIdx,
									  ""+timestamp);
		}
		
		return strImgUrl;
	}
	
	/*******************************************************************************
	  功    能：系统管理员图片
	  参    数：lAdminIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getAdminImg(long lAdminIdx, boolean bRefresh)
	{
		String strImgUrl = "";
		
		// Same plain or ts-suffixed pattern as getUserImg, but under the manager folder with
		// portrait.jpg.
		if(!bRefresh)
		{
			strImgUrl = String.format("%suploads/manager/%s/portrait.jpg",
									  "https://app.yachat.example:443/YAChatManage/resources/",
									  ""+lAdminIdx);
		}
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			
			strImgUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s",
					  "https://app.yachat.example:443/YAChatManage/resources/",
					  ""+lAdminIdx,
					  ""+timestamp);
		}
		
		return strImgUrl;
	}
	
	/*******************************************************************************
	  功    能：用户图片原图
	  参    数：lUserIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getUserImgRaw(long lUserIdx, boolean bRefresh)
	{
		String strImgUrl = "";
		
		// Same scheme as getUserImg, pointing at photo_raw.png instead of photo.png.
		if(!bRefresh)
		{
			strImgUrl = String.format("%suploads/user/%s/photo_raw.png",
					  "https://app.yachat.example:443/YAChatManage/resources/",
					  ""+lUserIdx);
		}
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			
			strImgUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s",
					  "https://app.yachat.example:443/YAChatManage/resources/",
					  ""+lUserIdx,
					  ""+timestamp);
		}
		
		return strImgUrl;
	}
	
	/*******************************************************************************
	  功    能：用户banner
	  参    数：lUserIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getUserBannerURL(long lUserIdx, String strFilename)
	{
		String strImgUrl = "";
		
		// Full URLs pass through untouched. A bare file name goes into the user's portrait folder,
		// so user 15 with "b.jpg" gives uploads/user/15/portrait/b.jpg under the resource base.
		if(strFilename.indexOf("http://")<0 && strFilename.indexOf("https://")<0)
		{
			strImgUrl = String.format("%suploads/user/%s/portrait/%s",
									  "https://app.yachat.example:443/YAChatManage/resources/",
									  ""+lUserIdx,
									  strFilename);
		}
		else
		{
			strImgUrl = strFilename;
		}

		return strImgUrl;
	}
	
	/*******************************************************************************
	  功    能：用户banner截图
	  参    数：lUserIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getUserBannerCrop(long lUserIdx, String strFilename)
	{
		// Builds the banner URL first and then wraps it in a fixed 750 by 410 crop request, so an
		// external full URL is cropped as well.
		return getImgCrop(getUserBannerURL(lUserIdx, strFilename), 750, 410);
	}
	
	/*******************************************************************************
	  功    能：用户朋友圈背景
	  参    数：lUserIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh)
	{
		String strImgUrl = "";
		
		// Same plain or ts-suffixed pattern as getUserImg, pointing at photo_action.png.
		if(!bRefresh)
		{
			strImgUrl = String.format("%suploads/user/%s/photo_action.png",
									  "https://app.yachat.example:443/YAChatManage/resources/",
									  ""+lUserIdx);
		}
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			
			strImgUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s",
									  "https://app.yachat.example:443/YAChatManage/resources/",
									  ""+lUserIdx,
									  ""+timestamp);
		}
		
		return strImgUrl;
	}

	/*******************************************************************************
	  功    能：群图片
	  参    数：lGroupIdx, nType
	  返 回 值：
	 ******************************************************************************/
	public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh)
	{
		String strImgUrl = "";
		
		if(!bRefresh)
		{
			// nType picks the folder through %d, so nType 2 with group 15 gives
			// uploads/group2/group15.png under the resource base.
			strImgUrl = String.format("%suploads/group%d/group%s.png",
									  "https://app.yachat.example:443/YAChatManage/resources/",
									  nType,
									  ""+lGroupIdx);
		}
		else
		{
			long timestamp = MyUtil.getTodayTimestamp();
			
			strImgUrl = String.format("%suploads/group%d/group%s.png?ts=%s",
					  "https://app.yachat.example:443/YAChatManage/resources/",
					  nType,
					  ""+lGroupIdx,
					  ""+timestamp);
		}
		
		return strImgUrl;
	}
	
	/*******************************************************************************
	  功    能：二维码URL
	  参    数：nKind, lIdx
	  返 回 值：
	 ******************************************************************************/
	public static String getQrcodeUrl(int nKind, long lIdx)
	{
		// Puts ConfigInfo.platformId, the kind and the id into query parameters; the id is
		// converted to a string so it fits the %s slot.
		return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s",
									  "https://app.yachat.example:443/YAChatManage/clientAPI/",
									  ConfigInfo.platformId,
									  nKind,
									  ""+lIdx);
	}
	
	/*******************************************************************************
	 * 系统管理员idx
	 ******************************************************************************/
	public static void setPingtaiAdminIdx(Context mContext, long lIdx)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		Editor editor = _pref.edit();

		editor.putLong("pingtai_admin_idx", lIdx);

		editor.commit();
	}

	public static long getPingtaiAdminIdx(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		// Both the current and the old admin id read 0 when nothing has been stored.
		return _pref.getLong("pingtai_admin_idx", 0);
	}
	
	public static void setPingtaiOldAdminIdx(Context mContext, long lIdx)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		Editor editor = _pref.edit();

		editor.putLong("pingtai_old_admin_idx", lIdx);

		editor.commit();
	}

	public static long getPingtaiOldAdminIdx(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);

		return _pref.getLong("pingtai_old_admin_idx", 0);
	}
	
	/*******************************************************************************
	  功    能：APP启动信息
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setTabInfoJObj(Context mContext, String strInfo)
	{
		// A null argument is ignored and the previous value stays in place. The other string
		// setters here pass null straight to putString.
		if(strInfo==null)
			return;
		
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putString("tab_info_jsonobj_info", strInfo);
		
		editor.commit();
	}
	
	public static String getTabInfoJObj(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Defaults to an empty JSON object string, so a caller can parse the result without a null
		// check.
		return _pref.getString("tab_info_jsonobj_info", "{}");
	}
	
	/*******************************************************************************
	  功    能：APP公告信息
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setGonggaoInfoJArr(Context mContext, String strInfo)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		// On Android, putString with a null value removes the key, after which the getter returns
		// its "{}" default.
		editor.putString("gonggao_info_json_info", strInfo);
		
		editor.commit();
	}
	
	public static String getGonggaoInfoJArr(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		return _pref.getString("gonggao_info_json_info", "{}");
	}
	
	/*******************************************************************************
	  功    能：APP公告信息 图片URL
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static String getGonggaoImgUrl(Context mContext)
	{
		String strImgUrl = "";
		
		try
		{
			String strJsonInfo = getGonggaoInfoJArr(mContext);
			
			// An empty value and the "{}" default both mean there is no announcement, so no parse
			// is attempted and an empty URL is returned.
			if(strJsonInfo.equals("") || strJsonInfo.equals("{}"))
				return "";
			
			JSONObject objInfo = JSONObject.parseObject(strJsonInfo);
			
			// A missing filePath gives null, which makes getImgUrl throw. That exception and any
			// parse error fall into the catch, which yields an empty string.
			String strFilePath = objInfo.getString("filePath");
			
			strImgUrl = getImgUrl(strFilePath);
		}
		catch(Exception ex)
		{
			strImgUrl = "";
		}
		
		return strImgUrl;
	}
	
	/*******************************************************************************
	  功    能：公告信息公告文件路径
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static String getGonggaoFilePath(boolean bLoading)
	{
		// DIR_TEMP is joined with no separator, so it must already end with one. The two names
		// keep the loading image and the current image in separate files.
		if(bLoading)
			return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
		else
			return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
	}
	
	/*******************************************************************************
	  功    能：访问屏蔽menu
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setBlockMenu(Context mContext, String strInfo)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putString("block_menu_info_json_info", strInfo);
		
		editor.commit();
	}
	
	public static String getBlockMenu(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// isBlockUrl reads this value as a semicolon-separated list of fragments.
		return _pref.getString("block_menu_info_json_info", "{}");
	}
	
	/*******************************************************************************
	  功    能：APP配置文件数据
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setAppData(Context mContext, String strInfo)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putString("appdata_json_info", strInfo);
		
		editor.commit();
	}
	
	public static String getAppData(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Unlike the JSON getters above, the default here is an empty string rather than "{}".
		return _pref.getString("appdata_json_info", "");
	}
	
	/*******************************************************************************
	  功    能：屏蔽访问url
	  参    数：strUrl - 要访问的url
	  返 回 值：
	 ******************************************************************************/
	public static boolean isBlockUrl(Context mContext, String strUrl)
	{
		try
		{
			String strBlockMenu = UtilsMe.getBlockMenu(mContext);
			// A stored "/pay;/shop" splits into "/pay" and "/shop", so any URL containing
			// /shop/list counts as blocked.
			String lstBlockMenu[] = strBlockMenu.split(";");
			
			for(int i=0; i<lstBlockMenu.length; i++)
			{
				// Each non-empty token of the block menu is looked up in the URL.
				if(lstBlockMenu[i].trim().length() > 0 && strUrl.contains(lstBlockMenu[i].trim()))
					return true;
			}
		}
		catch(Exception ex)
		{
			// A null strUrl makes contains throw NullPointerException, which lands here, and the
			// method then reports the URL as not blocked.
			ex.printStackTrace();
		}
		
		return false;
	}
	
	/*******************************************************************************
	  功    能：新朋友加的数
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setXinpengyouBadge(Context mContext, int nCnt)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putInt("xinpengyou_badge_cnt", nCnt);
		
		editor.commit();
	}
	
	public static int getXinpengyouBadge(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Each badge counter has its own key and reads 0 until set. The setters overwrite the
		// stored count rather than adding to it.
		return _pref.getInt("xinpengyou_badge_cnt", 0);
	}
	
	/*******************************************************************************
	  功    能：朋友圈加数
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setPengyouquanBadge(Context mContext, int nCnt)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putInt("pengyouquan_badge_cnt", nCnt);
		
		editor.commit();
	}
	
	public static int getPengyouquanBadge(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Same rule as the other badges: 0 until set, and each set replaces the stored count.
		return _pref.getInt("pengyouquan_badge_cnt", 0);
	}
	
	/*******************************************************************************
	  功    能：发现加数
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setFaxianBadge(Context mContext, int nCnt)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putInt("faxian_badge_cnt", nCnt);
		
		editor.commit();
	}
	
	public static int getFaxianBadge(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Same rule as the other badges: 0 until set, and each set replaces the stored count.
		return _pref.getInt("faxian_badge_cnt", 0);
	}
	
	/*******************************************************************************
	  功    能：设置语言
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setLanguage(Context mContext, String strInfo)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putString("_app_language", strInfo);
		
		editor.commit();
	}
	
	public static String getLanguage(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Returns "zh" when no language has been chosen yet.
		return _pref.getString("_app_language", "zh");
	}
	
	/*******************************************************************************
	  功    能：搜索页面URL
	  参    数：
	  返 回 值：
	 ******************************************************************************/
	public static void setSouyePageUrl(Context mContext, String strInfo)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		Editor editor = _pref.edit();
		
		editor.putString("souye_page_url", strInfo);
		
		editor.commit();
	}
	
	public static String getSouyePageUrl(Context mContext)
	{
		SharedPreferences _pref = mContext.getSharedPreferences("preference_wsy", Context.MODE_PRIVATE);
		
		// Returns an empty string when no search page URL has been stored.
		return _pref.getString("souye_page_url", "");
	}
}
