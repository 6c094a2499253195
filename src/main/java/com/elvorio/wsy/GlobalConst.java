/*
 * Holds the app's shared constants: storage paths, server endpoint URLs, intent extra keys, web
 * page flags, result codes, JSON field names and broadcast actions. Every endpoint URL is built by
 * joining SERVER_ADDR, YACHATMANAGE_VERSION, a path segment and a method name, so moving the
 * server only needs SERVER_ADDR changed. Most fields are compile-time constants that Java copies
 * into every class that reads them, so after a change those classes must be rebuilt. ROOT_DIR and
 * the paths built from it are instead computed once, when the class is loaded.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {
	public static final String PREFERENCE_NAME = "preference_wsy";

	/**
	 * Read from Environment once at class load and fixed for the life of the process, so it is not
	 * a compile-time constant. CACHE_DIR and DIR_TEMP depend on it and are computed after it, in
	 * declaration order.
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	public final static String CACHE_DIR =  ROOT_DIR + "/.wsy"; // 缓存文件夹
	/**
	 * Ends with a slash so a file name can be appended directly. CACHE_DIR has no trailing slash,
	 * so callers must add one.
	 */
	public final static String DIR_TEMP = GlobalConst.CACHE_DIR + "/temp/"; // 临时文件夹
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
	public static final String SERVER_ADDR = "http://app.mall.example:80/";
	/**
	 * Every API_ constant below is SERVER_API plus a method name. For example, API_APPDATA_INFO is
	 * SERVER_ADDR followed by YAChatManage/clientAPI/getAppDataInfo.
	 */
	public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";
	/**
	 * Uses the same prefix as SERVER_API, with resources/ in place of clientAPI/.
	 */
	public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";
	
	public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo"; // 请求SERVER获取APP消息 
	public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan"; // 平台点赞
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime"; // 判断管理者客服是否正在聊天中 
	
	public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList"; // 请求SERVER获取第三方配置文件列表信息
	public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo"; // 请求SERVER获取（单个）第三方配置文件信息

	public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo"; // 请求获取"启动页公告".
	public static final String API_IMG_CROP = SERVER_API + "getCropImage"; // 从服务器获取截取图片.
	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden"; // 手机号是否隐藏(4级权限)

	public static final String API_USER_INFO = SERVER_API + "setUserInfo"; // 用户信息统计发送到SERVER
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo"; // 用户信息更新(单个字段)
	public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage"; // 用户头像上传
	public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait"; // 用户肖像图上传
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone"; // 根据手机号查询用户
	
	/**
	 * The constant name mentions pictures, but the server method it targets is saveFeedBack.
	 */
	public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack"; // 上传建议图片
	public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend"; // 添加好友（好友认证）
	public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend"; // 好友申请同意
	
	public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList"; // 团队列表(直接联系人)
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend"; // 屏蔽团队用户
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo"; // 团队用户资料
	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup"; // 创建群（团队）
	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList"; // 团队群列表(群)
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact"; // 删除群(列表)
	
	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList"; // 获取我的群列表
	public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo"; // 获取群资料
	public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup"; // 解散群
	public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews"; // 设置群公告
	public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName"; // 设置群名称
	public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon"; // 设置群头像
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup"; // 退出群
	/**
	 * One endpoint handles both adding and removing members, as the method name addDelGroupUser
	 * shows. The Msg variant just below serves the other group kind.
	 */
	public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser"; // 群成员增删（团队）
	
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser"; // 群成员增删（好友）
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup"; // 创建群（好友）
	public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember"; // 群详细 获取群成员
	
	public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList"; // 朋友圈列表
	public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList"; // 朋友圈个人(发布)列表
	public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction"; // 朋友圈发布
	public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment"; // 朋友圈评论
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage"; // 朋友圈添加图片(单张)
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage"; // 朋友圈添加图片(多张)
	public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike"; // 朋友圈点赞
	public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction"; // 朋友圈删除
	public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList"; // 朋友圈评论列表
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo"; // 朋友圈详情信息
	public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp"; // 朋友圈图片删除(缓存)
	public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount"; // 朋友圈评论(赞)个数
	
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList"; // 不看他圈
	public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction"; // 不让看圈
	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll"; // “聊天记录 --- 清空” 好友
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll"; // “聊天记录 --- 清空” 群
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend"; // 删除好友
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport"; // 投诉群
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport"; // 投诉用户
	public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment"; // 备注设置
	
	public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList"; // 已屏蔽好友列表
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList"; // 团队：已屏蔽好友列表
	
	public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums"; // 获取通讯录列表
	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList"; //获取好友请求列表
	public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList"; //获取好友列表
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack"; //屏蔽好友
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo"; //用户资料
	
	/**
	 * Extra keys for data passed into web pages. Each value is the lowercase form of its own name.
	 */
	public final static String WEB_FROM_PT = "web_from_pt";
	public final static String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
	public final static String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
	
	public final static String link_url = "http://shop.partner.example/weixinpl/mshop/";
	/**
	 * Ends with the query key and an equals sign, so the target address is appended directly after
	 * it. It shares its host with link_url.
	 */
	public final static String redirect_url = "http://shop.partner.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	/**
	 * Stored as a string, not an int, so callers that need a number must parse it.
	 */
	public final static String platformId = "206";
	
	/**
	 * Two group-kind codes compared as ints. The values must stay distinct.
	 */
	public static final int GROUP_TUANDUI = 0;
	public static final int GROUP_HAOYOU = 1;
	
	/**
	 * Consecutive codes 0 to 4 for the QRCORD kinds. Each must stay unique.
	 */
	public static final int QRCORD_ANZHUO = 0;
	public static final int QRCORD_PINGGUO = 1;
	public static final int QRCORD_WODE = 2;
	public static final int QRCORD_TUANDAI = 3;
	public static final int QRCORD_LIAOTIANSHI = 4;
	
	/**
	 * Intent extra keys whose values equal their own names, which keeps every key unique within
	 * one Intent.
	 */
	public static final String IT_KEY_TYPE = "IT_KEY_TYPE";  //页面类型
	public static final String IT_KEY_NAME = "IT_KEY_NAME";  //名称
	public static final String IT_KEY_IDX = "IT_KEY_IDX";
	public static final String IT_KEY_1 = "IT_KEY_1";
	public static final String IT_KEY_2 = "IT_KEY_2";
	public static final String IT_KEY_3 = "IT_KEY_3";
	public static final String IT_KEY_4 = "IT_KEY_4";
	public static final String IT_KEY_5 = "IT_KEY_5";
	public static  final String IT_KEY_ARRAY = "IT_KEY_ARRAY";  //自定义传递数组
	public static  final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE"; // 进入团队联系人页面
	public static  final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE"; // 进入团队联系人搜索页面
	public static  final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE"; // 获取返回类型：团队联系人或好友
	public static  final String IT_KEY_ITEM = "IT_KEY_ITEM"; // 自定义传递对象
	public static  final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE"; // 自定义传递页面类型（好友还是群）
	public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
	
	/**
	 * IMG_50 to IMG_200 hold the number in their names. IMG_RAW (0) and IMG_USER_BANNER (10) both
	 * sit below 50, so no two of these values collide.
	 */
	public static final int IMG_50 = 50;  	//头像大小
	public static final int IMG_80 = 80;    //滑梯大小
	public static final int IMG_100 = 100;  //头像大小
	public static final int IMG_150 = 150;	//滑梯大小
	public static final int IMG_200 = 200;	//滑梯大小
	public static final int IMG_RAW = 0;
	public static final int IMG_USER_BANNER = 10;
	
	/**
	 * The value is in milliseconds even though the name ends in S: 5000 ms gives the five-second
	 * cycle.
	 */
	public static final int SLIDE_CYCLE_S = 5000; //滑梯轮播周期(5秒)
	
	/**
	 * Media-kind codes, image 0 and video 1. Keep them distinct.
	 */
	public static final int MEDIA_TYPE_IMAGE = 0;
	public static final int MEDIA_TYPE_VIDEO = 1;
	
	/**
	 * Written out in full instead of being built from SERVER_ADDR and YACHATMANAGE_VERSION, so it
	 * does not follow changes to either.
	 */
	public static final String URL_APP_DOWNLOAD = "http://app.mall.example:80/YAChatManage/App/download";
	
	/**
	 * Values of the JSON result field. They are strings, so callers compare them with equals, as
	 * AboutUsActivity does against RESULT_OK.
	 */
	public static final String RESULT_OK = "1";
	public static final String RESULT_ERROR_PARAM = "-1";// 数据格式错误
	public static final String RESULT_ERROR_DONGJIE = "-102";// 账号被冻结
	public static final String RESULT_ERROR_BUCUNZAI = "-103";// 账号不存在
	public static final String RESULT_ERROR_OTHER = "-104";// 其他错误类型
	
	/**
	 * Extra keys read by the web view activities. AboutUsActivity sets WEB_LOAD_URL to the page
	 * and passes the flag keys it uses as boolean true.
	 */
	public static final String WEB_LOAD_URL = "web_load_url";
	public static final String WEB_IF_NOHOME = "web_if_nohome";
	public static final String WEB_TITLE = "web_title";
	public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
	public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
	public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
	public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
	/**
	 * These two keys drop the web_ prefix used by the rest of this group.
	 */
	public static final String WEB_LOGINRETURN_URL = "login_return_url";
	public static final String WEB_LOGINRETURN_DATA = "login_return_data";
	
	/**
	 * JSON field names in server replies. _STATUS maps to the key result, not status.
	 */
	public static final String _MSG = "msg";
	public static final String _STATUS = "result";
	
	/**
	 * Broadcast action strings, each under the app package followed by .broadcast. A sender and a
	 * receiver only match when both use the same constant.
	 */
	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh"; // 刷新素材库的广播
	public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun"; // 收到评论通知的广播
	public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan"; // 收到点赞通知的广播
	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh"; // 刷新朋友圈个人列表的广播
	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh"; // 刷新朋友圈列表的广播
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing"; // 新朋友申请
	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh"; // 刷新好友列表
	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close"; // 关闭用户资料(非团队)页面
	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close"; // 关闭用户资料(团队)页面
	public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";

}
