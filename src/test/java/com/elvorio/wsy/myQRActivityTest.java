/*
 * Opens myQRActivity under Robolectric with StubServer serving the images through the proxy, set
 * up before and torn down after each test. myglobal.user is assigned before each build, since it
 * is static and would otherwise carry over from the previous test. The first test waits for the
 * portrait and both QR images to load, then checks their bitmap widths and the square size of the
 * QR views; the second checks that an empty weixin hides its row.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.net.NetConfiguration;

@RunWith(RobolectricTestRunner.class)
public class myQRActivityTest
{
	private ServerSocket server;

	@Before
	public void setUp() throws Exception
	{
		server = StubServerSupport.start(new File("stubs/data"));
	}

	@After
	public void tearDown() throws Exception
	{
		StubServerSupport.stop(server);
	}

	/**
	 * A view with no drawable yet, or one that is not a bitmap, counts as 0, so waitFor keeps
	 * pumping until every image has loaded.
	 */
	private static int bitmapWidth(ImageView view)
	{
		Drawable d = view.getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable)d).getBitmap().getWidth() : 0;
	}

	@Test
	public void showsTheUserAndLoadsPortraitAndBothQrCodes() throws Exception
	{
		// The QR link is a resources path, which StubServer serves from the data folder's
		// resources.
		myglobal.user = new UserItem(7, "张三", "wx_zhangsan", NetConfiguration.getImageURL("uploads/user/7/weixin.png"));
		myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();
		ImageView photo = activity.findViewById(R.id.iv_photo);
		ImageView qr1 = activity.findViewById(R.id.ivQR1);
		ImageView qr2 = activity.findViewById(R.id.ivQR2);
		StubServerSupport.waitFor(() -> bitmapWidth(photo) > 0 && bitmapWidth(qr1) > 0 && bitmapWidth(qr2) > 0);

		assertEquals("我的二维码", ((TextView)activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("张三", ((TextView)activity.findViewById(R.id.tvName)).getText().toString());
		assertTrue(bitmapWidth(photo) > 0);
		assertEquals(160, bitmapWidth(qr1));
		assertEquals(200, bitmapWidth(qr2));

		float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		// Each QR view is expected to be square, half the screen width less 40 dp: at 480 px and
		// density 1.5, (480 - 60) / 2 = 210.
		int cell = (int)((RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels - 40 * density) / 2);
		assertTrue(cell > 0);
		for(ImageView qr : new ImageView[]{qr1, qr2})
		{
			assertEquals(cell, qr.getLayoutParams().width);
			assertEquals(cell, qr.getLayoutParams().height);
		}

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hidesTheWeixinRowForAUserWithoutWeixin() throws Exception
	{
		// Both weixin fields are empty; only the row's visibility is checked.
		myglobal.user = new UserItem(7, "李四", "", "");
		myQRActivity activity = Robolectric.buildActivity(myQRActivity.class).setup().get();

		assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
	}
}
