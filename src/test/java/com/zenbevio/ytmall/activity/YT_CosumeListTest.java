package com.zenbevio.ytmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.dordebex.hbpay.TestSupport;
import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.ytmall.domain.YtConsumeInfo;
import com.zenbevio.ytmall.widget.YT_58_LoadingProgressDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YT_CosumeListTest {
	@Rule
	public final TestRule session = TestSupport.session();

	private static String bill(String no, String time, String status) {
		return "{mb_cust:'" + Mall.PHONE + "',no_order:'" + no + "',money_order:'49.50',own_goods:'移动北京',dt_order:'"
				+ time + ".0',sta_order:'" + status + "',price_goods:'50'}";
	}

	private static String page(String bills) {
		return "{ret_code:'0000',transcode:'5050',counts:'3',orderlist:[" + bills + "]}";
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theBillsOfTheLast90DaysArePagedAndGroupedByMonth() throws Exception {
		Mall.setUp();
		long before = Mall.requests();
		YT_CosumeList list = Robolectric.buildActivity(YT_CosumeList.class).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof YT_58_LoadingProgressDialog);
		assertEquals("正在加载中", ((TextView) loading.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
		Mall.awaitRequests(before, 1);
		// the 5050 request fails: the progress closes, and neither the list nor "no records" shows
		assertFalse(loading.isShowing());
		assertEquals(View.GONE, list.listView.getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.yt_lay_norecord).getVisibility());

		// the pages as the order server sends them: a full one asks for the next, an empty one ends the list
		before = Mall.requests();
		list.onSuccess(Mall.json(page(bill("YT103", "2024-03-20 09:00:00", "0") + ","
				+ bill("YT102", "2024-03-05 10:00:00", "1") + "," + bill("YT101", "2024-02-28 18:30:00", "9"))));
		list.onSuccess(Mall.json(page("")));
		Mall.awaitRequests(before, 1);
		assertEquals(View.VISIBLE, list.listView.getVisibility());
		ExpandableListAdapter adapter = list.listView.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals(2, adapter.getChildrenCount(0));
		assertTrue(list.listView.isGroupExpanded(0));
		assertEquals("24年3月充值记录", text(adapter.getGroupView(0, true, null, list.listView), R.id.yt_month));
		assertEquals("24年2月充值记录", text(adapter.getGroupView(1, false, null, list.listView), R.id.yt_month));
		View row = adapter.getChildView(0, 1, false, null, list.listView);
		assertEquals("2024-03-05 10:00:00", text(row, R.id.yt_time));
		assertEquals("等待付款", text(row, R.id.yt_status));

		list.listView.performItemClick(null, 2, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(YT_ConsumDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("YT102", ((YtConsumeInfo) detail.getSerializableExtra("detail")).getNo_order());
	}
}
