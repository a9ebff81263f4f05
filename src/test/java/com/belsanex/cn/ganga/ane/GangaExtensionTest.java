/*
 * Tests GangaExtension's functions end to end under Robolectric. Each test calls functions through
 * the context's getFunctions map, then reads the status events they dispatched, parsed as JSON
 * objects. setUp resets the SDK stub's static payment answer and music flag, so every test starts
 * with failed payments and music on. Tests switch these between calls to drive each branch.
 * Lifecycle calls are checked through the log lines the stub writes under its TAG; payments,
 * metadata and extend are checked through the callbackType and data of the events; exit is checked
 * by clicking its dialog's buttons.
 */
package com.belsanex.cn.ganga.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface.PayAnswer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GangaExtensionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		SFCommonSDKInterface.answerPaymentsWith(PayAnswer.FAILED);
		SFCommonSDKInterface.setMusicEnabled(true);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		GangaExtension extension = new GangaExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
	}

	/**
	 * Returns only the events dispatched during this call, by slicing from the count taken before
	 * it. Idling the main looper first lets callbacks posted to the main thread arrive. Every
	 * event must have an empty level and a code that parses as JSON, or the test fails.
	 */
	private List<JSONObject> call(String name, FREObject... args) throws Exception {
		int before = context.getStatusEvents().size();
		context.getFunctions().get(name).call(context, args);
		shadowOf(Looper.getMainLooper()).idle();
		List<JSONObject> events = new ArrayList<JSONObject>();
		for (String[] event : context.getStatusEvents().subList(before, context.getStatusEvents().size())) {
			assertEquals("", event[1]);
			events.add(new JSONObject(event[0]));
		}
		return events;
	}

	/**
	 * Demands exactly one event with the given callbackType and returns it so its data can be
	 * checked.
	 */
	private JSONObject only(List<JSONObject> events, String callbackType) {
		assertEquals(1, events.size());
		assertEquals(callbackType, events.get(0).optString("callbackType"));
		return events.get(0);
	}

	@Test
	public void initViewMoreGameAndLifecycleReachTheSdk() throws Exception {
		// These five functions must dispatch no events; their effect shows only as stub log lines.
		for (String name : new String[] { "initSDK", "viewMoreGame", "onPause", "onResume", "onDestroy" }) {
			assertTrue(call(name).isEmpty());
		}
		List<String> reached = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SFCommonSDKInterface.TAG)) {
			reached.add(item.msg);
		}
		// The log lines must appear in call order. initSDK must reach the one-argument onInit,
		// which logs "onInit", and not the listener form, which logs "onInit with listener".
		assertEquals(List.of("onInit", "viewMoreGames", "onPause", "onResume", "onDestroy"), reached);
	}

	@Test
	public void initSDKExtendSendsTheSdkResponse() throws Exception {
		// initSDKExtend uses the listener form of onInit. The stub answers with tag init and value
		// success, which arrive nested under data.
		JSONObject data = only(call("initSDKExtend"), "initResponse").getJSONObject("data");
		assertEquals("init", data.getString("tag"));
		assertEquals("success", data.getString("value"));
	}

	@Test
	public void payReportsEachAnswer() throws Exception {
		// With the default FAILED answer, the stub passes "pay 001" to onFailed, so the event data
		// contains the pay code.
		assertTrue(only(call("pay", FREObject.newObject("001")), "payFailed").getString("data").contains("001"));
		SFCommonSDKInterface.answerPaymentsWith(PayAnswer.SUCCESS);
		only(call("pay", FREObject.newObject("001")), "paySuccess");
		SFCommonSDKInterface.answerPaymentsWith(PayAnswer.CANCELED);
		only(call("pay", FREObject.newObject("001")), "payCanceled");
	}

	@Test
	public void chargeReportsFailureAndSuccessButNotCancel() throws Exception {
		// The arguments are a price as an int, a billing index and an order id. The stub's failure
		// data is then "recharge 100 1 order-1".
		FREObject[] args = { FREObject.newObject(100), FREObject.newObject("1"), FREObject.newObject("order-1") };
		String data = only(call("charge", args), "payFailed").getString("data");
		assertTrue(data.contains("100") && data.contains("order-1"));
		SFCommonSDKInterface.answerPaymentsWith(PayAnswer.SUCCESS);
		only(call("charge", args), "paySuccess");
		SFCommonSDKInterface.answerPaymentsWith(PayAnswer.CANCELED);
		// A canceled charge dispatches nothing, unlike pay, which sends payCanceled.
		assertTrue(call("charge", args).isEmpty());
	}

	@Test
	public void wrongArgumentTypesAreCaught() throws Exception {
		// An int where pay expects a String, or a String price for charge, must end in no event
		// and no exception escaping call.
		assertTrue(call("pay", FREObject.newObject(1)).isEmpty());
		assertTrue(call("charge", FREObject.newObject("100"), FREObject.newObject("1"),
				FREObject.newObject("order-1")).isEmpty());
	}

	@Test
	public void exitSendsExitAppOnlyWhenConfirmed() throws Exception {
		// Each pass opens a new exit dialog; the negative button is clicked first, then the
		// positive one. Only the positive click may dispatch exitApp, which makes the total one
		// event.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			assertTrue(call("exit").isEmpty());
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, context.getStatusEvents().size());
		assertEquals("exitApp", new JSONObject(context.getStatusEvents().get(0)[0]).getString("callbackType"));
	}

	@Test
	public void musicEnableSendsTheSdkFlag() throws Exception {
		assertTrue(only(call("musicEnable"), "isMusicenable").getBoolean("data"));
		SFCommonSDKInterface.setMusicEnabled(false);
		assertFalse(only(call("musicEnable"), "isMusicenable").getBoolean("data"));
	}

	@Test
	public void getMetaDataReadsStringsThenIntsAndSendsZeroWhenMissing() throws Exception {
		ApplicationInfo info = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
		// The metadata goes into the package's own ApplicationInfo so the extension reads it
		// through the package manager. The int 7 must arrive as "7", and a missing key as the
		// string "0".
		info.metaData = new Bundle();
		info.metaData.putString("CHANNEL", "google");
		info.metaData.putInt("VERSION", 7);
		assertEquals("google", only(call("getMetaData", FREObject.newObject("CHANNEL")), "getMetaData").getString("data"));
		assertEquals("7", only(call("getMetaData", FREObject.newObject("VERSION")), "getMetaData").getString("data"));
		assertEquals("0", only(call("getMetaData", FREObject.newObject("MISSING")), "getMetaData").getString("data"));
	}

	@Test
	public void extendSendsTheReturnAndOneCallbackPerSlot() throws Exception {
		List<String> seen = new ArrayList<String>();
		// The count "2" asks for two callbacks. The stub calls each listener with its map key as
		// tag, so callbackIndex must equal tag, giving callback1 and callback2.
		for (JSONObject event : call("extend", FREObject.newObject("hello"), FREObject.newObject("2"))) {
			if (event.getString("callbackType").equals("expandreturn")) {
				seen.add("return " + event.getString("data"));
			} else {
				assertEquals("expandcallback", event.getString("callbackType"));
				JSONObject data = event.getJSONObject("data");
				assertEquals(data.getString("callbackIndex"), data.getString("tag"));
				seen.add(data.getString("callbackIndex") + " " + data.getString("value"));
			}
		}
		// Sorting makes the check independent of the order in which the events arrive.
		seen.sort(null);
		assertEquals(List.of("callback1 hello", "callback2 hello", "return hello"), seen);
	}

	@Test
	public void extendCountMustBeANumberAndZeroSendsOnlyTheReturn() throws Exception {
		try {
			// A count that is not a number must let NumberFormatException escape call, unlike the
			// type mismatches above, which are caught. A count of "0" gives only the expandreturn
			// event.
			call("extend", FREObject.newObject("hello"), FREObject.newObject("two"));
			throw new AssertionError("expected NumberFormatException");
		} catch (NumberFormatException expected) {
		}
		only(call("extend", FREObject.newObject("hello"), FREObject.newObject("0")), "expandreturn");
	}
}
