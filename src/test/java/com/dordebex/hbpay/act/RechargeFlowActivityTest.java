package com.dordebex.hbpay.act;

import static com.dordebex.hbpay.act.Screens.code;
import static com.dordebex.hbpay.act.Screens.open;
import static com.dordebex.hbpay.act.Screens.text;
import static com.dordebex.hbpay.act.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.TestSupport;
import com.dordebex.hbpay.adapter.ItemListAdapter;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.model.KeyValueObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeFlowActivityTest {
	@Rule
	public final TestRule session = TestSupport.session();

	private static final String PHONE = "13900000105";

	@Before
	public void setUp() throws Exception {
		Screens.main(PHONE, 100);
	}

	/** A package is chosen, its code asked for and typed, then paid; the usage query then lists it. */
	@Test
	public void choosePackageGetCodeAndPay() throws Exception {
		StubServer.setPaid(true);
		RechargeResultActivity result = open(confirmPackage(1, "300M流量包"), RechargeResultActivity.class);
		assertEquals("流量包办理成功", text(result, R.id.rechargeResult));
		assertEquals(View.GONE, result.findViewById(R.id.rechargeStatusLayout).getVisibility());

		final RechargeFlowActivity again = Robolectric.buildActivity(RechargeFlowActivity.class).setup().get();
		TestSupport.waitFor(() -> again.packageList.getAdapter() != null);
		assertEquals("300M流量包", ((KeyValueObject) again.packageList.getAdapter().getItem(0)).getKey());
	}

	/** A usage row reused for an item on the other side of 70% takes that item's colour. */
	@Test
	public void aReusedUsageRowTakesItsNewItemsColour() throws Exception {
		RechargeFlowActivity flow = Robolectric.buildActivity(RechargeFlowActivity.class).setup().get();
		ItemListAdapter adapter = new ItemListAdapter(flow, flow.packageList);
		for (String used : new String[] { "90%", "30%" }) {
			KeyValueObject item = new KeyValueObject();
			item.setKey(used);
			item.setValue(used);
			adapter.addItem(item);
		}
		View row = adapter.getView(1, adapter.getView(0, null, flow.packageList), flow.packageList);
		assertEquals(0xFF2CA80A, ((TextView) row.findViewById(R.id.item_label_text)).getCurrentTextColor());
	}

	/** A request that cannot reach the server stops the query's progress, its error handed on on the UI thread. */
	@Test
	public void aRequestThatCannotConnectReportsOnTheUiThread() throws Exception {
		ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		gone.close();
		final Proxy closed = new Proxy(Proxy.Type.HTTP, gone.getLocalSocketAddress());
		ProxySelector direct = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				return Collections.singletonList(closed);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
			}
		});
		final Boolean[] onUiThread = new Boolean[1];
		try {
			final RechargeFlowActivity flow = Robolectric.buildActivity(RechargeFlowActivity.class).setup().get();
			TestSupport.waitFor(() -> flow.progressBar.getVisibility() == View.GONE);
			HttpHelper.postXml(AppConfig.getInstance().getServerUrl() + "flow/query", new HashMap<String, Object>(),
					new TextCallback() {
						public void onSuccess(String text) {
						}

						public void onError(String errorMessage) {
							onUiThread[0] = Looper.myLooper() == Looper.getMainLooper();
						}
					});
			TestSupport.waitFor(() -> onUiThread[0] != null);
		} finally {
			ProxySelector.setDefault(direct);
		}
		assertTrue(onUiThread[0]);
	}

	/** Unpaid, the handling answer is a failure: the result page says so and offers the hotline. */
	@Test
	public void unpaidPackageShowsFailure() throws Exception {
		RechargeResultActivity result = open(confirmPackage(2, "100M流量包"), RechargeResultActivity.class);
		assertEquals("扣费未成功，请确认话费余额充足", text(result, R.id.rechargeResult));
		assertEquals(View.VISIBLE, result.findViewById(R.id.rechargeStatusLayout).getVisibility());
	}

	/** Picks the package in that row of the dialog, gets and types the code, and pays on the confirm page. */
	private static RechargeConfirmActivity confirmPackage(int row, String name) throws Exception {
		final RechargeFlowActivity flow = Robolectric.buildActivity(RechargeFlowActivity.class).setup().get();
		TestSupport.waitFor(() -> flow.progressBar.getVisibility() == View.GONE);
		assertEquals("100M流量包", text(flow, R.id.flow_package));
		flow.findViewById(R.id.flow_package).performClick();
		TestSupport.waitFor(() -> flow.packageLoaded);
		ListView list = flow.loadingDialog.getListView();
		// the server lists 100M, 300M, 1G; the dialog shows them the other way round
		list.getAdapter().getView(row, null, list).performClick();
		assertEquals(name, text(flow, R.id.flow_package));

		flow.findViewById(R.id.flow_get_code).performClick();
		TestSupport.waitFor(() -> flow.orderId != null);
		assertTrue(text(flow, R.id.flow_get_code).startsWith("还剩"));
		type(flow, R.id.flow_code_input, code(PHONE, "flow"));
		flow.findViewById(R.id.flow_btn_pay).performClick();

		RechargeConfirmActivity confirm = open(flow, RechargeConfirmActivity.class);
		assertEquals("充值确认", text(confirm, R.id.baseTitleLabel));
		assertEquals("流量包", text(confirm, R.id.rechargeType));
		confirm.findViewById(R.id.btnPay).performClick();
		return confirm;
	}
}
