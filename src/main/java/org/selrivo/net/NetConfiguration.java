/*
 * Builds server API and resource addresses from the base address in ConfigInfo, and holds shared
 * network constants such as the timeout, result codes, key names and event codes. Static helpers
 * turn stored relative paths into full resource URLs, and derive raw-image and thumbnail paths by
 * rewriting the file extension. Every URL field is fixed when the class initialises, so changing
 * ConfigInfo.SERVER_ADDR moves all of them.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {
	/************************************************************************/

	// server
	public static final String server_url = ConfigInfo.SERVER_ADDR;

	/**
	 * server_url already ends with a slash, so the appended segments need no leading slash.
	 */
	public static final String server_api_url = server_url + "YAChatManage/clientAPI/";

	public static final String server_resource_url = server_url + "YAChatManage/resources/";

	public static final String server_api_baseurl = server_url + "YAChatManage/clientAPI/";

	public static final String server_base_url = server_url + "YAChatManage/";

	public static final String server_resource = server_url + "YAChatManage/resources/";

	public static final String VERSION_NAME = "version";

	public static int VERSION_VALUE = 0;

	public static final String link_url = ConfigInfo.link_url;

	public static final String redirect_url = ConfigInfo.redirect_url;

	/**
	 * Twenty seconds in milliseconds; the 20L operand makes the product a long.
	 */
	public static final long TIMEOUT = 1000 * 20L;

	public static final int NET_RESULT_ERROR_SERVER = 1;

	public static final int NET_RESULT_ERROR_CONTENT = 2;

	public static final int NET_RESULT_OK = 0;

	public static final String YA_LOCK_KEY = "ya_lock_key";

	public static final String YA_SIGN = "ya_sign";

	public static boolean DEBUGLOG = true;

	public static final String EMOJI_PATH = "images/large/";

	public static final int UploadChatVideo = 14;

	//事件类型
	public static final int PasteRefresh = 500;

	public static final int ShowActionMenu = 501;

	public static final int CloseChatWindow = 502;

	//进度条显示
	public static final int UploadChatVideoStart = 600;
	public static final int UploadChatVideoProgress = 601;
	public static final int UploadChatVideoCancel = 602;

	/**
	 * Users map to uploads/user/<id>/photo.png. Groups are spread over folders by id modulo 1000,
	 * so group 12345 gives uploads/group345/group12345.png. With refresh, ts carries
	 * MyUtil.getTodayTimestamp(); without it, "?ts=" stays with an empty value.
	 */
	public static String getPortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height) {
		if (isGroup == 0) {
			long timestamp = MyUtil.getTodayTimestamp();
			return server_resource + "uploads/user/" + targetIdx + "/photo.png?ts=" + (refresh ? timestamp : "");
		} else {
			long timestamp = MyUtil.getTodayTimestamp();
			return server_resource + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx + ".png?ts=" + (refresh ? timestamp : "");
		}
	}

	/**
	 * Same layout as getPortraitURL, but users get photo_raw.png; group URLs match the small
	 * version.
	 */
	public static String getLargePortraitURL(long targetIdx, int isGroup, boolean refresh, int width, int height) {
		if (isGroup == 0) {
			long timestamp = MyUtil.getTodayTimestamp();
			return server_resource + "uploads/user/" + targetIdx + "/photo_raw.png?ts=" + (refresh ? timestamp : "");
		} else {
			long timestamp = MyUtil.getTodayTimestamp();
			return server_resource + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx + ".png?ts=" + (refresh ? timestamp : "");
		}
	}

	public static String getImageURL(String filepath) {
		return server_resource + filepath;
	}

	public static String getPhotoURL(String filepath, int width, int height) {
		// Zero width and height select the raw file. If getRawImagePath returns "", the result is
		// only the resource base.
		if (width == 0 && height == 0){
			return server_resource + getRawImagePath(filepath);
		}
		return server_resource + filepath;
	}

	/**
	 * Inserts _raw before the last extension, so "chat/a.png" becomes "chat/a_raw.png". Null,
	 * blank, no dot or a dot at index 0 (pos < 1) all give "".
	 */
	public static String getRawImagePath(String path) {
		if (path == null || path.trim().length() == 0) {
			return "";
		} else {
			int pos = path.lastIndexOf(".");
			if (pos < 1) {
				return "";
			} else {
				return path.substring(0, pos) + "_raw" + path.substring(pos);
			}
		}
	}

	public static String getMediaURL(String filepath) {
		return server_resource + filepath;
	}

	/**
	 * Swaps the extension for .jpg under the resource base, so "v/c.mp4" gives server_resource +
	 * "v/c.jpg". Input without a usable extension returns "", not a URL.
	 */
	public static String getVideoThumbnailURL(String filepath, int width, int height) {
		if (filepath == null || filepath.trim().length() == 0) {
			return "";
		} else {
			int pos = filepath.lastIndexOf(".");
			if (pos < 1) {
				return "";
			} else {
				String thumbnail = filepath.substring(0, pos) + ".jpg";
				return server_resource + thumbnail;
			}
		}
	}

	/**
	 * Same extension swap as getVideoThumbnailURL, but on a local path with no server prefix.
	 */
	public static String getLocalVideoThumbnail(String videoFile) {
		if (videoFile == null || videoFile.trim().length() == 0) {
			return "";
		} else {
			int pos = videoFile.lastIndexOf(".");
			if (pos < 1) {
				return "";
			} else {
				return videoFile.substring(0, pos) + ".jpg";
			}
		}
	}

	/**
	 * flag 为 1 时返回 clientAPI 完整地址，其他值返回空串
	 * @param flag 地址类型
	 * @param relativeUrl 相对地址
	 * @return 完整地址
	 */
	public static String getAbsoluteUrl(int flag, String relativeUrl) {
		String full_url = "";
		if (flag == 1) {
			full_url += server_api_url;
			full_url += relativeUrl;
		}
		return full_url;
	}

}
