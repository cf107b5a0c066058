package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2830256.BaseActivity;
import cn.zhui.client2830256.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = Stand.server();
		Stand.loggedIn();
		ApiConstants.loginStr = "demo-login-0001";
	}

	/** Opens the screen that the activity (or the app) started last. */
	static BaseActivity next(Activity from) throws Exception {
		final Intent[] started = new Intent[1];
		Stand.waitFor(() -> (started[0] = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
		        : shadowOf(from).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
	}

	/** Hands the finished child's result back to the activity that started it. */
	static void back(Activity parent, Activity child) throws Exception {
		Stand.waitFor(() -> child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	static BaseActivity receivers() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 210;
		ItemLauncher.launch(Stand.app(), item, null);
		return next(null);
	}

	static ListView list(Activity a) throws Exception {
		ListView list = (ListView) a.findViewById(R.id.ws_address_list);
		Stand.waitFor(() -> list.getChildCount() > 0);
		return list;
	}

	static JSONArray stored(StandInServer s) throws Exception {
		return s.state.getJSONObject("shoporder").getJSONArray("receivers");
	}

	/** The list from the home item shows the user's receivers; "select" returns one with 10002. */
	@Test
	public void receiverListShowsAndSelects() throws Exception {
		BaseActivity a = receivers();
		ListView list = list(a);
		assertEquals("Li Lei", ((TextView) list.getChildAt(0).findViewById(R.id.address_body)).getText().toString());
		assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.address_zip)).getText().toString().contains("Xihu"));
		list.getChildAt(0).findViewById(R.id.address_name).performClick();
		assertEquals(10002, shadowOf(a).getResultCode());
		assertEquals("Li Lei", ((ReceiverInfo) shadowOf(a).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
	}

	/** Add an address, picking its region level by level; the list reloads with it. */
	@Test
	public void addReceiverWithRegionPicker() throws Exception {
		BaseActivity a = receivers();
		list(a);
		a.findViewById(R.id.ws_address_add).performClick();
		BaseActivity form = next(a);
		form.findViewById(R.id.ws_region_row).performClick();
		BaseActivity provinces = next(form);
		pick(provinces, 1);
		BaseActivity cities = next(provinces);
		pick(cities, 0);
		BaseActivity districts = next(cities);
		pick(districts, 0);
		back(cities, districts);
		back(provinces, cities);
		back(form, provinces);
		assertEquals("Nanjing", ((TextView) form.findViewById(R.id.ws_city)).getText().toString());
		((TextView) form.findViewById(R.id.ws_street)).setText("9 Bell Street");
		((TextView) form.findViewById(R.id.ws_receiver_name)).setText("Han Mei");
		((TextView) form.findViewById(R.id.ws_mobile)).setText("13900000002");
		((TextView) form.findViewById(R.id.ws_postcode)).setText("210000");
		form.findViewById(R.id.ws_save).performClick();
		back(a, form);
		assertEquals(10003, shadowOf(form).getResultCode());
		JSONObject added = StandInServer.find(stored(server), "receiverName", "Han Mei");
		assertEquals("Jiangsu Nanjing Gulou 9 Bell Street", added.getString("fullAddress"));
		ListView list = (ListView) a.findViewById(R.id.ws_address_list);
		Stand.waitFor(() -> list.getAdapter().getCount() == mine(server));
	}

	static int mine(StandInServer s) throws Exception {
		int n = 0;
		for (int i = 0; i < stored(s).length(); i++) {
			n += stored(s).getJSONObject(i).getString("user").equals("demo") ? 1 : 0;
		}
		return n;
	}

	static void pick(BaseActivity level, int position) {
		ListView list = (ListView) ((android.view.ViewGroup) level.findViewById(R.id.content)).getChildAt(0);
		list.performItemClick(null, position, position);
	}


	static BaseActivity orderPage(String param) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200001;
		item.actionParam = param;
		ItemLauncher.launch(Stand.app(), item, null);
		BaseActivity a = next(null);
		Stand.waitFor(() -> text(a, R.id.ws_order_total).length() > 0);
		return a;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** An order to pay is placed with its message, and the pay screen opens for its trade id. */
	@Test
	public void submitOrderOpensPayScreen() throws Exception {
		BaseActivity a = orderPage("ItemId=1&SkuId=11");
		assertEquals("Li Lei", text(a, R.id.ws_order_receiver_name));
		assertEquals("¥15.50", text(a, R.id.ws_order_total));
		((TextView) a.findViewById(R.id.ws_order_comment)).setText("Gift wrap please");
		a.findViewById(R.id.ws_order_submit).performClick();
		final Intent[] pay = new Intent[1];
		Stand.waitFor(() -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(cn.zhui.client2830256.WeShopPayActivity.class.getName(), pay[0].getComponent().getClassName());
		JSONObject order = StandInServer.find(orders(), "tid", pay[0].getLongExtra("TID", 0));
		assertEquals("Gift wrap please", order.getString("comment"));
		assertEquals("15.50", order.getString("total"));
		assertEquals(false, order.getBoolean("paid"));
	}

	/** A cash-on-delivery order needs no payment: the finish page opens, and its "my orders" lists it first. */
	@Test
	public void submitCashOnDeliveryOpensFinishPage() throws Exception {
		BaseActivity a = orderPage("ItemId=2&SkuId=21");
		a.findViewById(R.id.ws_order_submit).performClick();
		BaseActivity finish = next(a);
		assertEquals("Your order is placed", text(finish, R.id.ws_finish_text));
		JSONObject order = orders().getJSONObject(orders().length() - 1);
		assertEquals(false, order.getBoolean("needPay"));
		finish.findViewById(R.id.ws_finish_orders).performClick();
		BaseActivity mine = next(finish);
		android.view.ViewGroup rows = (android.view.ViewGroup) mine.findViewById(R.id.ws_my_orders);
		assertEquals("Order " + order.getLong("tid") + ": Tea sample pack x 1, 11.00 (cash on delivery)",
		        ((TextView) rows.getChildAt(0)).getText().toString());
		finish.finish();
		assertEquals(1, shadowOf(finish).getResultCode());
	}

	/** Fault: an order page submitted twice places one order; the second try shows the server's refusal. */
	@Test
	public void secondSubmitIsRefused() throws Exception {
		BaseActivity a = orderPage("ItemId=2&SkuId=21");
		a.findViewById(R.id.ws_order_submit).performClick();
		next(a);
		int placed = orders().length();
		a.findViewById(R.id.ws_order_submit).performClick();
		Stand.waitFor(() -> alert() != null && !(alert() instanceof android.app.ProgressDialog));
		assertEquals("This order was already submitted", shadowOf(alert()).getMessage().toString());
		assertEquals(placed, orders().length());
	}

	/** Fault: an order that cannot be sent shows the network error (the dialog closed with no word). */
	@Test
	public void failedSubmitIsShown() throws Exception {
		BaseActivity a = orderPage("ItemId=2&SkuId=21");
		Stand.failing("/weshop/order/WsOrderSubmit", () -> {
			a.findViewById(R.id.ws_order_submit).performClick();
			Stand.waitFor(() -> alert() != null && !(alert() instanceof android.app.ProgressDialog));
		});
		assertTrue(shadowOf(alert()).getMessage().toString().startsWith("Network error:"));
	}

	/** The receiver block opens the list; another province's receiver re-prices the postage. */
	@Test
	public void chooseReceiverUpdatesFees() throws Exception {
		stored(server).put(new JSONObject("{id: 900, user: demo, provinceId: 12, cityId: 1201, districtId: 120101,"
		        + " address: '5 Drum Tower', receiverName: 'Wang Fang', mobileNumber: '13700000003', postCode: '210000',"
		        + " fullAddress: 'Jiangsu Nanjing Gulou 5 Drum Tower', isDefault: false}"));
		BaseActivity a = orderPage("ItemId=1&SkuId=11");
		a.findViewById(R.id.ws_order_receiver_block).performClick();
		BaseActivity list = next(a);
		row(list(list), "Wang Fang").findViewById(R.id.address_name).performClick();
		back(a, list);
		assertEquals("Wang Fang", text(a, R.id.ws_order_receiver_name));
		Stand.waitFor(() -> text(a, R.id.ws_order_total).equals("\u00a517.50"));
	}

	static android.app.AlertDialog alert() {
		return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}

	static JSONArray orders() throws Exception {
		return Stand.server().state.getJSONObject("shoporder").getJSONArray("orders");
	}


	/** Puts a receiver of the demo user straight into the stand-in's state. */
	JSONObject fixture(int id, String name) throws Exception {
		JSONObject r = new JSONObject("{user: demo, provinceId: 12, cityId: 1201, districtId: 120101,"
		        + " address: '5 Drum Tower', mobileNumber: '13700000003', postCode: '210000',"
		        + " fullAddress: 'Jiangsu Nanjing Gulou 5 Drum Tower', isDefault: false}").put("id", id).put("receiverName", name);
		stored(server).put(r);
		return r;
	}

	/** Opens the details of the named receiver from the list. */
	static BaseActivity detail(BaseActivity list, String name) throws Exception {
		row(list(list), name).findViewById(R.id.address_phone).performClick();
		return next(list);
	}

	/** The row of the named receiver, scrolled into view. */
	static android.view.View row(ListView rows, String name) throws Exception {
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (((ReceiverInfo) rows.getAdapter().getItem(i)).receiverName.equals(name)) {
				rows.setSelection(i);
				final int at = i;
				Stand.waitFor(() -> at >= rows.getFirstVisiblePosition() && at <= rows.getLastVisiblePosition());
				return rows.getChildAt(i - rows.getFirstVisiblePosition());
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** "Use as default" saves the flag, closes the details and the list reloads. */
	@Test
	public void setDefaultReloadsList() throws Exception {
		JSONObject r = fixture(910, "Zhao Min");
		BaseActivity a = receivers();
		BaseActivity detail = detail(a, "Zhao Min");
		assertEquals("Gulou", text(detail, R.id.ws_detail_district));
		try {
			detail.findViewById(R.id.ws_detail_default).performClick();
			back(a, detail);
			ListView list = (ListView) a.findViewById(R.id.ws_address_list);
			Stand.waitFor(() -> ((ReceiverInfo) list.getAdapter().getItem(0)).receiverName.equals("Zhao Min"));
			assertEquals(android.view.View.VISIBLE, row(list, "Zhao Min").findViewById(R.id.address_default_banner).getVisibility());
			assertTrue(r.getBoolean("isDefault"));
		} finally {
			r.put("isDefault", false);
			StandInServer.find(stored(server), "id", 1).put("isDefault", true);
		}
	}

	/** Modify a receiver from its details; the details show the saved change. */
	@Test
	public void modifyReceiver() throws Exception {
		JSONObject r = fixture(911, "Sun Li");
		BaseActivity a = receivers();
		BaseActivity detail = detail(a, "Sun Li");
		detail.findViewById(R.id.ws_detail_modify).performClick();
		BaseActivity form = next(detail);
		assertEquals("Nanjing", text(form, R.id.ws_city));
		((TextView) form.findViewById(R.id.ws_mobile)).setText("13611112222");
		form.findViewById(R.id.ws_save).performClick();
		back(detail, form);
		assertEquals("13611112222", text(detail, R.id.ws_detail_mobile));
		assertEquals("13611112222", r.getString("mobileNumber"));
	}

	/** Fault: a form without a region is not sent; the first missing field is named. */
	@Test
	public void formWithoutRegionIsNotSent() throws Exception {
		BaseActivity a = receivers();
		a.findViewById(R.id.ws_address_add).performClick();
		BaseActivity form = next(a);
		((TextView) form.findViewById(R.id.ws_street)).setText("1 Nowhere");
		int before = stored(server).length();
		form.findViewById(R.id.ws_save).performClick();
		assertEquals("Choose the province, city and district", ShadowToast.getTextOfLatestToast());
		assertEquals(before, stored(server).length());
	}


	/** Places an order of green tea from its order page and opens the pay screen it leads to. */
	static org.robolectric.android.controller.ActivityController<cn.zhui.client2830256.WeShopPayActivity> payScreen() throws Exception {
		BaseActivity a = orderPage("ItemId=1&SkuId=11");
		a.findViewById(R.id.ws_order_submit).performClick();
		final Intent[] pay = new Intent[1];
		Stand.waitFor(() -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(cn.zhui.client2830256.WeShopPayActivity.class, pay[0]).setup();
	}

	/** Taps the pay type row with the title. */
	static void payWith(Activity pay, String title) throws Exception {
		ListView types = (ListView) pay.findViewById(R.id.ws_pay_list);
		Stand.waitFor(() -> types.getChildCount() == 5);
		for (int i = 0; i < types.getChildCount(); i++) {
			if (((TextView) types.getChildAt(i).findViewById(R.id.weshop_pay_item_name)).getText().toString().equals(title)) {
				types.getChildAt(i).performClick();
			}
		}
	}

	/** Pays a new order on the web and comes back to the app, which asks whether it is paid. */
	static cn.zhui.client2830256.WeShopPayActivity backFromWebPay() throws Exception {
		org.robolectric.android.controller.ActivityController<cn.zhui.client2830256.WeShopPayActivity> c = payScreen();
		cn.zhui.client2830256.WeShopPayActivity pay = c.get();
		JSONObject order = StandInServer.find(orders(), "tid", cn.zhui.client2830256.WeShopPayActivity.getTid(pay));
		payWith(pay, "Alipay on the web");
		Stand.waitFor(() -> order.optInt("payType") == 3 && !alert().isShowing());
		c.pause().resume();
		Stand.waitFor(() -> alert() != null && alert().isShowing());
		return pay;
	}

	/** Web payment; back in the app "paid" is checked: refused while unpaid, then the finish page. */
	@Test
	public void webPaymentIsCheckedWithServer() throws Exception {
		cn.zhui.client2830256.WeShopPayActivity pay = backFromWebPay();
		JSONObject order = StandInServer.find(orders(), "tid", cn.zhui.client2830256.WeShopPayActivity.getTid(pay));
		alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Stand.waitFor(() -> "The payment has not been received yet".equals(ShadowToast.getTextOfLatestToast()));
		order.put("paid", true);
		Stand.waitFor(() -> alert() != null && alert().isShowing());
		alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Stand.waitFor(() -> pay.isFinishing());
		assertEquals(1, shadowOf(pay).getResultCode());
		BaseActivity finish = next(pay);
		assertEquals("Your order is placed", text(finish, R.id.ws_finish_text));
	}

	/** Fault: a pay check that fails says the payment is not received and asks again (nothing was shown). */
	@Test
	public void failedPayCheckAsksAgain() throws Exception {
		backFromWebPay();
		Stand.failing("/weshop/order/WsOrderPayCheck", () -> {
			alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
			Stand.waitFor(() -> "The payment has not been received yet".equals(ShadowToast.getTextOfLatestToast()));
		});
		assertTrue(alert().isShowing());
		assertEquals("Have you completed the payment?", shadowOf(alert()).getMessage().toString());
	}

	/** The Alipay stand-in answers "cancelled" (alert); a test's own 9000 answer opens the finish page. */
	@Test
	public void alipayResult() throws Exception {
		cn.zhui.client2830256.WeShopPayActivity pay = payScreen().get();
		payWith(pay, "Alipay");
		Stand.waitFor(() -> alert() != null && alert().isShowing() && !(alert() instanceof android.app.ProgressDialog));
		assertEquals("The payment was cancelled", shadowOf(alert()).getMessage().toString());
		PayStarter.answer = "resultStatus={9000};memo={};result={ok}";
		try {
			payWith(pay, "Alipay");
			Stand.waitFor(() -> pay.isFinishing());
		} finally {
			PayStarter.answer = "resultStatus={6001};memo={cancelled};result={}";
		}
		assertEquals(1, shadowOf(pay).getResultCode());
		assertEquals(200003, ((ActionItem) shadowOf(pay).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
	}

	/** Without the card plug-in its package is downloaded from the plug-in's address and handed to the installer. */
	@Test
	public void cardPluginIsDownloaded() throws Exception {
		cn.zhui.client2830256.WeShopPayActivity pay = payScreen().get();
		payWith(pay, "ChinaUMS card reader");
		Stand.waitFor(() -> alert() != null && alert().isShowing());
		alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		final Intent[] install = new Intent[1];
		Stand.waitFor(() -> (install[0] = shadowOf(pay).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		java.io.File apk = new java.io.File(install[0].getData().getPath());
		assertEquals("stand-in card payment plug-in package", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
	}


	/** Tracking from the home item: a tab per shipment; day labels (today's date, "Yesterday", hidden, a week earlier) and elapsed time. */
	@Test
	public void shipmentTracking() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200006;
		ItemLauncher.launch(Stand.app(), item, null);
		BaseActivity a = next(null);
		ListView rows = (ListView) a.findViewById(R.id.ws_logistic_list);
		Stand.waitFor(() -> rows.getChildCount() == 4);
		assertEquals("Order 7000", ((TextView) ((android.view.ViewGroup) a.findViewById(R.id.ws_logistic_tabs)).getChildAt(0)).getText().toString());
		java.time.LocalDate today = java.time.LocalDate.now();
		assertEquals(today.toString().substring(5), label(rows, 0));
		assertEquals("Out for delivery", ((TextView) rows.getChildAt(0).findViewById(R.id.ws_logistic_text)).getText().toString());
		assertEquals("00:00", ((TextView) rows.getChildAt(0).findViewById(R.id.ws_logistic_time)).getText().toString());
		assertEquals("Yesterday", label(rows, 1));
		assertEquals(null, label(rows, 2));
		assertEquals(today.minusDays(8).toString().substring(5), label(rows, 3));
		assertTrue(text(a, R.id.ws_logistic_elapsed).matches("On the way for [78] days \\d+ hours"));
	}

	/** The shown date label of a timeline row, or null when hidden. */
	static String label(ListView rows, int i) {
		TextView t = (TextView) rows.getChildAt(i).findViewById(R.id.ws_logistic_date);
		return t.getVisibility() == android.view.View.VISIBLE ? t.getText().toString() : null;
	}


	/** The count dialog: over-stock warns; "+" twice and confirm re-prices (12.50 x 3 - 5 + 8) and the order takes 3. */
	@Test
	public void changeQuantityRepricesOrder() throws Exception {
		BaseActivity a = orderPage("ItemId=1&SkuId=11");
		a.findViewById(R.id.ws_order_count).performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		String stock = StandInServer.find(server.state.getJSONObject("shoporder").getJSONArray("goods"), "skuId", 11).getString("stock");
		assertEquals(stock, ((TextView) d.findViewById(R.id.ws_quantity_stock)).getText().toString());
		cn.zhui.client2830256.component.MyRange range = (cn.zhui.client2830256.component.MyRange) d.findViewById(R.id.ws_quantity_range);
		((TextView) range.getChildAt(1)).setText("99");
		assertEquals("That is more than there is in stock", ShadowToast.getTextOfLatestToast());
		range.setCount(1);
		range.getChildAt(2).performClick();
		range.getChildAt(2).performClick();
		d.findViewById(R.id.ws_quantity_confirm).performClick();
		Stand.waitFor(() -> text(a, R.id.ws_order_count).equals("3"));
		assertEquals("\u00a540.50", text(a, R.id.ws_order_total));
		a.findViewById(R.id.ws_order_submit).performClick();
		final Intent[] pay = new Intent[1];
		Stand.waitFor(() -> (pay[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(3, StandInServer.find(orders(), "tid", pay[0].getLongExtra("TID", 0)).getInt("count"));
	}


	/** Fault: a count changed and cancelled is not shown when the dialog opens again (it was), so "+" and confirm give 2. */
	@Test
	public void cancelledCountIsNotShownAgain() throws Exception {
		BaseActivity a = orderPage("ItemId=1&SkuId=11");
		a.findViewById(R.id.ws_order_count).performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.view.ViewGroup range = (android.view.ViewGroup) d.findViewById(R.id.ws_quantity_range);
		range.getChildAt(2).performClick();
		d.findViewById(R.id.ws_quantity_cancel).performClick();
		a.findViewById(R.id.ws_order_count).performClick();
		assertEquals("1", ((TextView) range.getChildAt(1)).getText().toString());
		range.getChildAt(2).performClick();
		d.findViewById(R.id.ws_quantity_confirm).performClick();
		Stand.waitFor(() -> text(a, R.id.ws_order_count).equals("2"));
	}

	/** The cart's receiver is chosen from the list; the cart shows it and is priced for its province. */
	@Test
	public void cartReceiverChoiceRepricesCart() throws Exception {
		fixture(920, "Qian Yu");
		ActionItem item = new ActionItem();
		item.actionType = 200007;
		ItemLauncher.launch(Stand.app(), item, null);
		BaseActivity a = next(null);
		Stand.waitFor(() -> text(a, R.id.ws_cart_total).equals("Goods 28.00, postage 8.00, total 36.00"));
		a.findViewById(R.id.ws_cart_receiver).performClick();
		BaseActivity list = next(a);
		row(list(list), "Qian Yu").findViewById(R.id.address_name).performClick();
		back(a, list);
		assertEquals("Receiver: Qian Yu  Jiangsu Nanjing Gulou 5 Drum Tower", text(a, R.id.ws_cart_address));
		assertEquals("13700000003", text(a, R.id.ws_cart_phone));
		Stand.waitFor(() -> text(a, R.id.ws_cart_total).equals("Goods 28.00, postage 10.00, total 38.00"));
	}


	/** Fault: paying an order the server already has paid closes the progress and shows the refusal. */
	@Test
	public void payingPaidOrderIsRefused() throws Exception {
		cn.zhui.client2830256.WeShopPayActivity pay = payScreen().get();
		StandInServer.find(orders(), "tid", cn.zhui.client2830256.WeShopPayActivity.getTid(pay)).put("paid", true);
		payWith(pay, "UnionPay on the web");
		Stand.waitFor(() -> "The order is already paid".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!alert().isShowing());
	}


	/** Opens the review of order 7000 as its action does; a small photo waits in its cache. */
	static BaseActivity review() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200008;
		item.actionParam = "TID=7000";
		ItemLauncher.launch(Stand.app(), item, null);
		BaseActivity a = next(null);
		java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(a.getCacheDir(), "photo.jpg"));
		android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
		        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return a;
	}

	/** The picker's answer: that photo. */
	static Intent photo(Activity a) {
		return new Intent().setData(android.net.Uri.fromFile(new java.io.File(a.getCacheDir(), "photo.jpg")));
	}

	/** A picked photo is uploaded to the picture host (through the proxy) and the review carries its id. */
	@Test
	public void reviewWithUploadedPhoto() throws Exception {
		BaseActivity a = review();
		a.findViewById(R.id.ws_eval_add_photo).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, photo(a));
		ListView photos = (ListView) a.findViewById(R.id.ws_eval_photos);
		Stand.waitFor(() -> photos.getChildCount() == 1 && ((TextView) photos.getChildAt(0)).getText().toString().equals("Photo 1: uploaded"));
		JSONArray pictures = server.state.getJSONObject("shoporder").getJSONArray("pictures");
		int picId = pictures.getJSONObject(pictures.length() - 1).getInt("id");
		((TextView) a.findViewById(R.id.ws_eval_text)).setText("Fresh and fragrant");
		a.findViewById(R.id.ws_eval_submit).performClick();
		Stand.waitFor(() -> a.isFinishing());
		JSONObject review = StandInServer.find(orders(), "tid", 7000).getJSONObject("evaluation");
		assertEquals("Fresh and fragrant", review.getString("content"));
		assertEquals(String.valueOf(picId), review.getString("picIds"));
	}


	/** Fault: a photo whose upload fails stays failed (it was marked done); one the host refuses shows failed (not uploaded). */
	@Test
	public void failedPhotoUploadsShowFailed() throws Exception {
		BaseActivity a = review();
		Intent picked = photo(a);
		ListView photos = (ListView) a.findViewById(R.id.ws_eval_photos);
		Stand.failing("/api/PicUpload", () -> {
			a.findViewById(R.id.ws_eval_add_photo).performClick();
			shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked);
			Stand.waitFor(() -> photos.getChildCount() == 1 && ((TextView) photos.getChildAt(0)).getText().toString().equals("Photo 1: upload failed"));
		});
		ApiConstants.loginStr = "no-such-login";
		a.findViewById(R.id.ws_eval_add_photo).performClick();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked);
		Stand.waitFor(() -> photos.getChildCount() == 2 && ((TextView) photos.getChildAt(1)).getText().toString().equals("Photo 2: upload failed"));
		assertEquals(0, ((EvaluationPhoto) photos.getAdapter().getItem(0)).progress);
	}

	/** Fault: without receivers a changed count is kept (it was dropped), and the receiver block opens the first-address form. */
	@Test
	public void countKeptWithoutReceiver() throws Exception {
		if (StandInServer.find(server.state.getJSONArray("users"), "username", "buyer2") == null) {
			server.state.getJSONArray("users").put(new JSONObject().put("username", "buyer2").put("loginStr", "buyer2-login"));
		}
		ApiConstants.loginStr = "buyer2-login";
		BaseActivity a = orderPage("ItemId=1&SkuId=11");
		assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.ws_order_no_receiver).getVisibility());
		a.findViewById(R.id.ws_order_count).performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.view.ViewGroup) d.findViewById(R.id.ws_quantity_range)).getChildAt(2).performClick();
		d.findViewById(R.id.ws_quantity_confirm).performClick();
		assertEquals("2", text(a, R.id.ws_order_count));
		assertEquals("\u00a525.00", text(a, R.id.ws_order_total));
		a.findViewById(R.id.ws_order_receiver_block).performClick();
		Intent form = shadowOf(a).getNextStartedActivity();
		assertEquals(211, ((ActionItem) form.getSerializableExtra("ActionItem")).actionType);
		assertTrue(form.getBooleanExtra("IsFirst", false));
	}


	/** Fault: a failed plug-in download is not handed to the installer (it was) and its dialog closes. */
	@Test
	public void failedPluginDownloadIsNotInstalled() throws Exception {
		cn.zhui.client2830256.WeShopPayActivity pay = payScreen().get();
		Stand.failing("/umspaysh/upload/QMJF", () -> {
			payWith(pay, "ChinaUMS card reader");
			Stand.waitFor(() -> alert() != null && alert().isShowing());
			alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
			Stand.waitFor(() -> !cn.zhui.client2830256.WeShopPayActivity.getDownloadDialog(pay).isShowing());
		});
		assertEquals(null, shadowOf(pay).getNextStartedActivity());
	}


	/** The UnionPay stand-in has no plug-in: the screen offers to install it. */
	@Test
	public void unionPayAsksForPlugin() throws Exception {
		cn.zhui.client2830256.WeShopPayActivity pay = payScreen().get();
		payWith(pay, "UnionPay");
		Stand.waitFor(() -> alert() != null && alert().isShowing() && !(alert() instanceof android.app.ProgressDialog));
		assertEquals("The UnionPay plug-in is not installed. Install it now?", shadowOf(alert()).getMessage().toString());
	}

	/** With the card plug-in installed it is started with the order's pay data; coming back asks whether it is paid. */
	@Test
	public void installedCardPluginIsStarted() throws Exception {
		android.content.pm.PackageInfo ums = new android.content.pm.PackageInfo();
		ums.packageName = "com.hxcr.umspay";
		shadowOf(Stand.app().getPackageManager()).installPackage(ums);
		cn.zhui.client2830256.WeShopPayActivity pay = payScreen().get();
		payWith(pay, "ChinaUMS card reader");
		final Intent[] plugin = new Intent[1];
		Stand.waitFor(() -> (plugin[0] = shadowOf(pay).getNextStartedActivity()) != null);
		assertTrue(plugin[0].getStringExtra("xml").contains("|UMS" + cn.zhui.client2830256.WeShopPayActivity.getTid(pay) + "|"));
		assertEquals("0", plugin[0].getStringExtra("istest"));
		Activity ums2 = Robolectric.buildActivity(com.hxcr.umspay.activity.Initialize.class, plugin[0]).setup().get();
		back(pay, ums2);
		assertEquals("Have you completed the payment?", shadowOf(alert()).getMessage().toString());
	}


	/** Fault: a refused receiver list shows the server's message (the alert was built off the UI thread and lost). */
	@Test
	public void refusedReceiverListIsShown() throws Exception {
		ApiConstants.loginStr = "no-such-login";
		receivers();
		Stand.waitFor(() -> alert() != null && !(alert() instanceof android.app.ProgressDialog));
		assertEquals("Please log in first", shadowOf(alert()).getMessage().toString());
	}

	/** The item page's "Buy" opens the order page for that item. */
	@Test
	public void itemPageBuyOpensOrderPage() throws Exception {
		Stand.loggedIn();
		cn.zhui.client2830256.view.WeShopDetailPageView item = ShopCatalogTest.itemPage();
		item.findViewById(R.id.weshop_open_link).performClick();
		BaseActivity a = next(null);
		Stand.waitFor(() -> text(a, R.id.ws_order_total).length() > 0);
		assertEquals("Dragon Well green tea", text(a, R.id.ws_order_title));
	}

	/** Opens "my orders" as the home item does, taps the row of the order and opens the pay screen it starts. */
	static cn.zhui.client2830256.PaylistActivity payList(long tid) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 232;
		item.actionParam = "FilterType=0";
		ItemLauncher.launch(Stand.app(), item, null);
		BaseActivity mine = next(null);
		android.view.ViewGroup rows = (android.view.ViewGroup) mine.findViewById(R.id.ws_my_orders);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i)).getText().toString().startsWith("Order " + tid + ":")) {
				rows.getChildAt(i).performClick();
			}
		}
		Intent started = shadowOf(mine).getNextStartedActivity();
		return Robolectric.buildActivity(cn.zhui.client2830256.PaylistActivity.class, started).setup().get();
	}

	static JSONObject unpaid(long tid) throws Exception {
		JSONObject o = new JSONObject("{user: demo, itemId: 1, skuId: 11, count: 1, receiverId: 1, comment: '',"
		        + " total: '20.50', needPay: true, paid: false}").put("tid", tid);
		orders().put(o);
		return o;
	}

	/** An order to pay opens the second pay screen; Alipay's "cancelled" alerts, a test's 9000 closes it with 1. */
	@Test
	public void payListPaysOrderToPay() throws Exception {
		unpaid(7500);
		cn.zhui.client2830256.PaylistActivity pay = payList(7500);
		assertEquals("Order 7500: Green tea, 250 g x 1, 20.50 (to pay)", text(pay, R.id.paylist_title));
		pay.findViewById(R.id.paylist_pay).performClick();
		Stand.waitFor(() -> alert() != null && alert().isShowing() && !(alert() instanceof android.app.ProgressDialog));
		assertEquals("The payment was cancelled", shadowOf(alert()).getMessage().toString());
		assertTrue(cn.zhui.client2830256.PaylistActivity.getPayInfo(pay).orderInfo.contains("out_trade_no=\"7500\""));
		PayStarter.answer = "resultStatus={9000};memo={};result={ok}";
		try {
			pay.findViewById(R.id.paylist_pay).performClick();
			Stand.waitFor(() -> pay.isFinishing());
		} finally {
			PayStarter.answer = "resultStatus={6001};memo={cancelled};result={}";
		}
		assertEquals(1, shadowOf(pay).getResultCode());
	}

	/** Leaving while the payment is prepared closes the screen with 1 (the list may have changed). */
	@Test
	public void payListCancelWhileWaiting() throws Exception {
		unpaid(7501);
		cn.zhui.client2830256.PaylistActivity pay = payList(7501);
		pay.findViewById(R.id.paylist_pay).performClick();
		((android.app.ProgressDialog) alert()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		Stand.waitFor(() -> pay.isFinishing());
		assertEquals(1, shadowOf(pay).getResultCode());
	}

	/** An order paid meanwhile is refused; the server's message screen leads home. */
	@Test
	public void payListShowsServerRefusal() throws Exception {
		JSONObject o = unpaid(7502);
		cn.zhui.client2830256.PaylistActivity pay = payList(7502);
		o.put("paid", true);
		pay.findViewById(R.id.paylist_pay).performClick();
		Stand.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent message = shadowOf(pay).getNextStartedActivity();
		assertEquals("The order is already paid", message.getStringExtra("ReturnCode"));
		android.app.Activity screen = Robolectric.buildActivity(
		        cn.zhui.client2830256.component.AlertDialogActivity.class, message).setup().get();
		alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(cn.zhui.client2830256.main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}


	/** The finish page's "contact the seller" opens the conversation with the order's seller; a message reaches them. */
	@Test
	public void finishPageContactsSeller() throws Exception {
		BaseActivity a = orderPage("ItemId=2&SkuId=21");
		a.findViewById(R.id.ws_order_submit).performClick();
		BaseActivity finish = next(a);
		finish.findViewById(R.id.ws_finish_contact).performClick();
		BaseActivity chat = next(finish);
		((TextView) chat.findViewById(R.id.wsm_input_text)).setText("When will it ship?");
		chat.findViewById(R.id.wsm_input_send).performClick();
		ListView list = (ListView) chat.findViewById(R.id.wsm_history_list);
		Stand.waitFor(() -> list.getAdapter() != null && "When will it ship?"
		        .equals(((ChatMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).content));
		JSONArray messages = server.state.getJSONArray("messages");
		assertEquals(5, messages.getJSONObject(messages.length() - 1).getInt("to"));
	}

}
