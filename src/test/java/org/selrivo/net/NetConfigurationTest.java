/*
 * Plain JUnit checks of NetConfiguration's URL and file-name builders, run without Robolectric
 * since none of these calls takes a Context.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.selrivo.MyUtil;

public class NetConfigurationTest
{
	private static final String RES = "https://app.shop.example:443/YAChatManage/resources/";

	@Test
	public void serverUrls()
	{
		long ts = MyUtil.getTodayTimestamp();
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(7, 0, true, 60, 60));
		assertEquals(RES + "uploads/user/7/photo.png?ts=", NetConfiguration.getPortraitURL(7, 0, false, 60, 60));
		// Type 1 gives the group picture for idx 1234 in place of a user photo; with refresh
		// false, nothing follows "?ts=".
		assertEquals(RES + "uploads/group234/group1234.png?ts=" + ts, NetConfiguration.getPortraitURL(1234, 1, true, 60, 60));
		assertEquals(RES + "uploads/user/7/photo_raw.png?ts=" + ts, NetConfiguration.getLargePortraitURL(7, 0, true, 0, 0));
		assertEquals(RES + "uploads/group234/group1234.png?ts=", NetConfiguration.getLargePortraitURL(1234, 1, false, 0, 0));
		assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
		// Zero sizes make getPhotoURL ask for the _raw file, while sizes of 100 give the plain
		// one.
		assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 100));
		assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
		assertEquals(RES + "v/c.mp4", NetConfiguration.getMediaURL("v/c.mp4"));
		// Type 1 maps to the clientAPI base; type 2 gives empty text.
		assertEquals("https://app.shop.example:443/YAChatManage/clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
		assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));
	}

	@Test
	public void namesWithAndWithoutAnExtension()
	{
		// "_raw" goes just before the extension; a name with no dot, a blank name or null gives
		// empty text.
		assertEquals("a/b_raw.png", NetConfiguration.getRawImagePath("a/b.png"));
		assertEquals("", NetConfiguration.getRawImagePath("noext"));
		assertEquals("", NetConfiguration.getRawImagePath(" "));
		assertEquals("", NetConfiguration.getRawImagePath(null));
		// Thumbnail names swap the extension for .jpg; ".mp4", with nothing before the dot, gives
		// empty text.
		assertEquals(RES + "v/c.jpg", NetConfiguration.getVideoThumbnailURL("v/c.mp4", 0, 0));
		assertEquals("", NetConfiguration.getVideoThumbnailURL("noext", 0, 0));
		assertEquals("/sd/v/c.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v/c.mp4"));
		assertEquals("", NetConfiguration.getLocalVideoThumbnail(".mp4"));
	}
}
