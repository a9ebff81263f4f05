// Stand-in for the payment SDK's entry point: the SDK is outside code and a billing service that
// the application brings. Payments answer unpaid; only a test's own call to answerPaymentsWith
// makes them succeed or cancel.
package com.belsanex.cn.ganga.offline.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class SFCommonSDKInterface {
	public static final String TAG = "SFCommonSDKInterface";

	public enum PayAnswer { FAILED, SUCCESS, CANCELED }

	private static PayAnswer payAnswer = PayAnswer.FAILED;
	private static boolean musicEnabled = true;

	/** For tests only. */
	public static void answerPaymentsWith(PayAnswer answer) {
		payAnswer = answer;
	}

	/** For tests only. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void onInit(Activity activity) {
		Log.i(TAG, "onInit");
	}

	public static void onInit(Activity activity, SFOfflineInitListener listener) {
		Log.i(TAG, "onInit with listener");
		listener.onResponse("init", "success");
	}

	public static void pay(Activity activity, String payCode, SFIPayResultListener listener) {
		answer("pay " + payCode, listener);
	}

	public static void recharge(Activity activity, int priceInCents, String billingIndex,
			String orderId, SFIPayResultListener listener) {
		answer("recharge " + priceInCents + " " + billingIndex + " " + orderId, listener);
	}

	private static void answer(String data, SFIPayResultListener listener) {
		Log.i(TAG, data);
		switch (payAnswer) {
		case SUCCESS:
			listener.onSuccess(data);
			break;
		case CANCELED:
			listener.onCanceled(data);
			break;
		default:
			listener.onFailed(data);
		}
	}

	public static void onExit(Activity activity, final SFGameExitListener listener) {
		Log.i(TAG, "onExit");
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit(true);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit(false);
					}
				}).show();
	}

	public static boolean isMusicEnabled(Activity activity) {
		return musicEnabled;
	}

	public static void viewMoreGames(Activity activity) {
		Log.i(TAG, "viewMoreGames");
	}

	public static String extend(Activity activity, String data, Map<String, SFExtendListener> listeners) {
		Log.i(TAG, "extend " + data);
		for (Map.Entry<String, SFExtendListener> entry : listeners.entrySet()) {
			entry.getValue().onResponse(entry.getKey(), data);
		}
		return data;
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}
}
