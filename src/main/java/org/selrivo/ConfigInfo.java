/*
 * Compile-time constants for the display name, server base address, platform id, web page URLs and
 * a channel id, which the network configuration uses to build its addresses.
 */
package org.selrivo;

public final class ConfigInfo {

    public static final String APP_NAME = "示例商城";

    // server
    public static final String SERVER_ADDR = "https://app.shop.example:443/";

    public static final String platformId = "41";
    // H5页面
    public static final String link_url = "https://www.shop.example/weixinpl/mshop/";
    public static final String redirect_url = "https://www.shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";

    public static final String YYB_CHANNELID = ""; // 应用宝

}
