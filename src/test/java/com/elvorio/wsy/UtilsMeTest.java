/*
 * Exercises UtilsMe under Robolectric with the application context: stored settings first give
 * their defaults and then what was written, the list kept by setMiantimoshiYonghu, labels from
 * string resources, image, crop and QR URLs, announcement paths and storage folders, and the
 * block-menu check. The default checks hold because Robolectric gives each test a fresh
 * application with empty stored state.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest
{
	/**
	 * The prefixes the URL builders are expected to put before a resources path and a crop
	 * request.
	 */
	private static final String RES = "https://app.yachat.example:443/YAChatManage/resources/";
	private static final String CROP = "https://app.yachat.example:443/YAChatManage/clientAPI/getCropImage";

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void storedStateRoundTripsWithItsDefaults()
	{
		// getTabInfoJObj, getGonggaoInfoJArr and getBlockMenu are expected to default to "{}"
		// rather than to empty text, unlike the other text values.
		assertEquals(0, UtilsMe.getScreenW(ctx));
		assertEquals(0, UtilsMe.getScreenH(ctx));
		assertFalse(UtilsMe.isLogin(ctx));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(ctx, 5));
		assertEquals("", UtilsMe.getPinTaiMsgContent(ctx, 5));
		assertEquals(0, UtilsMe.getPingtaiAdminIdx(ctx));
		assertEquals(0, UtilsMe.getPingtaiOldAdminIdx(ctx));
		assertEquals("{}", UtilsMe.getTabInfoJObj(ctx));
		assertEquals("{}", UtilsMe.getGonggaoInfoJArr(ctx));
		assertEquals("{}", UtilsMe.getBlockMenu(ctx));
		assertEquals("", UtilsMe.getAppData(ctx));
		assertEquals(0, UtilsMe.getXinpengyouBadge(ctx) + UtilsMe.getPengyouquanBadge(ctx) + UtilsMe.getFaxianBadge(ctx));
		assertEquals("zh", UtilsMe.getLanguage(ctx));
		assertEquals("", UtilsMe.getSouyePageUrl(ctx));

		UtilsMe.setScreenW(ctx, 1080);
		UtilsMe.setScreenH(ctx, 1920);
		UtilsMe.setIsLogin(ctx, true);
		// Count and content are kept per idx: writing idx 5 must leave idx 6 at its default, as
		// the later reads check.
		UtilsMe.setPinTaiMsgCount(ctx, 5, 3);
		UtilsMe.setPinTaiMsgContent(ctx, 5, "hello");
		UtilsMe.setPingtaiAdminIdx(ctx, 11);
		UtilsMe.setPingtaiOldAdminIdx(ctx, 12);
		UtilsMe.setTabInfoJObj(ctx, "{\"tab\":1}");
		// Writing null right after a value must leave that value in place, since the read below
		// still expects the first text.
		UtilsMe.setTabInfoJObj(ctx, null);
		UtilsMe.setGonggaoInfoJArr(ctx, "{\"g\":1}");
		UtilsMe.setBlockMenu(ctx, "a;b");
		UtilsMe.setAppData(ctx, "{\"d\":1}");
		UtilsMe.setXinpengyouBadge(ctx, 1);
		UtilsMe.setPengyouquanBadge(ctx, 2);
		UtilsMe.setFaxianBadge(ctx, 4);
		UtilsMe.setLanguage(ctx, "en");
		UtilsMe.setSouyePageUrl(ctx, "http://s.example/");

		assertEquals(1080, UtilsMe.getScreenW(ctx));
		assertEquals(1920, UtilsMe.getScreenH(ctx));
		assertTrue(UtilsMe.isLogin(ctx));
		assertEquals(3, UtilsMe.getPinTaiMsgCount(ctx, 5));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(ctx, 6));
		assertEquals("hello", UtilsMe.getPinTaiMsgContent(ctx, 5));
		assertEquals("", UtilsMe.getPinTaiMsgContent(ctx, 6));
		assertEquals(11, UtilsMe.getPingtaiAdminIdx(ctx));
		assertEquals(12, UtilsMe.getPingtaiOldAdminIdx(ctx));
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(ctx));
		assertEquals("{\"g\":1}", UtilsMe.getGonggaoInfoJArr(ctx));
		assertEquals("a;b", UtilsMe.getBlockMenu(ctx));
		assertEquals("{\"d\":1}", UtilsMe.getAppData(ctx));
		assertEquals(1, UtilsMe.getXinpengyouBadge(ctx));
		assertEquals(2, UtilsMe.getPengyouquanBadge(ctx));
		assertEquals(4, UtilsMe.getFaxianBadge(ctx));
		assertEquals("en", UtilsMe.getLanguage(ctx));
		assertEquals("http://s.example/", UtilsMe.getSouyePageUrl(ctx));
	}

	@Test
	public void noDisturbListKeepsNoDuplicateAndRemovesOnlyTheGivenIdx()
	{
		// Adding 5 twice and removing it once must leave 5 absent, so the list keeps no duplicate;
		// removing 7, which was never added, must leave 6 in place.
		UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
		UtilsMe.setMiantimoshiYonghu(ctx, 6, true);
		UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 6));
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 7));

		UtilsMe.setMiantimoshiYonghu(ctx, 5, false);
		UtilsMe.setMiantimoshiYonghu(ctx, 7, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 6));
	}

	@Test
	public void labelsComeFromTheStringResources()
	{
		// Codes outside the known ones are handled differently: sex 2 gives empty text, while
		// marriage state 9 gives the same label as 0.
		assertEquals("女", UtilsMe.getSex(ctx, 0));
		assertEquals("男", UtilsMe.getSex(ctx, 1));
		assertEquals("", UtilsMe.getSex(ctx, 2));
		assertEquals("保密", UtilsMe.getMarryState(ctx, 0));
		assertEquals("单身", UtilsMe.getMarryState(ctx, 1));
		assertEquals("已婚", UtilsMe.getMarryState(ctx, 2));
		assertEquals("保密", UtilsMe.getMarryState(ctx, 9));
	}

	@Test
	public void imageAndQrUrls()
	{
		// A relative path gets the resources prefix; a full URL is returned unchanged.
		assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
		assertEquals("https://x.example/b.png", UtilsMe.getImgUrl("https://x.example/b.png"));
		assertEquals(CROP + "?url=x.png&w=750&h=410", UtilsMe.getImgCrop("x.png", 750, 410));
		// A zero width makes getImgCrop return the path as it is, with no crop request.
		assertEquals("x.png", UtilsMe.getImgCrop("x.png", 0, 410));
		// The one-size form accepts only these five sizes and asks for a square crop; 120 is not
		// among them, so the path comes back unchanged.
		for(int size : new int[]{50, 80, 100, 150, 200})
			assertEquals(CROP + "?url=x.png&w=" + size + "&h=" + size, UtilsMe.getImgCrop("x.png", size));
		assertEquals("x.png", UtilsMe.getImgCrop("x.png", 120));

		assertEquals(RES + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
		assertEquals(RES + "uploads/manager/3/portrait.jpg", UtilsMe.getAdminImg(3, false));
		assertEquals(RES + "uploads/user/7/photo_raw.png", UtilsMe.getUserImgRaw(7, false));
		// A banner name goes under the user's portrait folder unless it is already a full URL; the
		// crop form wraps that URL in a 750 by 410 crop request.
		assertEquals(RES + "uploads/user/7/portrait/b.jpg", UtilsMe.getUserBannerURL(7, "b.jpg"));
		assertEquals("http://x.example/b.jpg", UtilsMe.getUserBannerURL(7, "http://x.example/b.jpg"));
		assertEquals(CROP + "?url=" + RES + "uploads/user/7/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "b.jpg"));
		assertEquals(RES + "uploads/user/7/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(7, false));
		assertEquals(RES + "uploads/group1/group9.png", UtilsMe.getGroupImg(9, 1, false));
		assertEquals("https://app.yachat.example:443/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=0&idx=123",
				UtilsMe.getQrcodeUrl(0, 123));

		// The refresh forms carry the start of today, so they change once a day.
		long ts = MyUtil.getTodayTimestamp();
		// The same day of the year and a zero time of day together show that the stamp is the
		// start of the current local day.
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(ts);
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
		assertEquals(0, start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE) + start.get(Calendar.SECOND) + start.get(Calendar.MILLISECOND));
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, UtilsMe.getUserImg(7, true));
		assertEquals(RES + "uploads/manager/3/portrait.jpg?ts=" + ts, UtilsMe.getAdminImg(3, true));
		assertEquals(RES + "uploads/user/7/photo_raw.png?ts=" + ts, UtilsMe.getUserImgRaw(7, true));
		assertEquals(RES + "uploads/user/7/photo_action.png?ts=" + ts, UtilsMe.getUserPengyouquanBannerUrl(7, true));
		assertEquals(RES + "uploads/group1/group9.png?ts=" + ts, UtilsMe.getGroupImg(9, 1, true));
	}

	@Test
	public void announcementFilesAndStorage()
	{
		// The announcement URL comes from filePath in the stored JSON; the result is empty when
		// nothing is stored, when the key is missing, and when the text does not parse.
		assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
		UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"gonggao/1.jpg\"}");
		assertEquals(RES + "gonggao/1.jpg", UtilsMe.getGonggaoImgUrl(ctx));
		UtilsMe.setGonggaoInfoJArr(ctx, "{\"title\":\"no file\"}");
		assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
		UtilsMe.setGonggaoInfoJArr(ctx, "{broken");
		assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));

		// true selects the loading file name and false the final one, both inside DIR_TEMP.
		assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
		assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
		// initStorage must leave both the cache folder and the temp folder in place as
		// directories.
		UtilsMe.initStorage();
		assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
	}

	@Test
	public void blockedMenuCheckReadsTheStoredMenu()
	{
		String url = "http://s.example/menu_b.php";
		// With no menu stored, or an empty one, nothing is blocked; entries separated by a
		// semicolon and a space must still match menu_b inside the URL, while an unlisted menu_c
		// must not.
		assertFalse(UtilsMe.isBlockUrl(ctx, url));
		UtilsMe.setBlockMenu(ctx, "");
		assertFalse(UtilsMe.isBlockUrl(ctx, url));
		UtilsMe.setBlockMenu(ctx, "menu_a; menu_b");
		assertTrue(UtilsMe.isBlockUrl(ctx, url));
		assertFalse(UtilsMe.isBlockUrl(ctx, "http://s.example/menu_c.php"));
	}
}
