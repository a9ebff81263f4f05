/*
 * Asks whether the SDK reports music as enabled and returns the answer to ActionScript as an
 * "isMusicenable" status event.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaMusicEnable implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaMusicEnable");
		boolean isEnable = SFCommonSDKInterface.isMusicEnabled(context.getActivity());
		
		JSONObject resultJson = new JSONObject();
		try {
			resultJson.put("callbackType", "isMusicenable");
			// The boolean is stored as a JSON literal, so data in the event code reads true or
			// false rather than the string "true".
			resultJson.put("data", isEnable);
			if (context != null) {
				Log.w("sfwarning", "dispatchStatusEventAsync isMusicenable");
				context.dispatchStatusEventAsync(resultJson.toString(), "");
			} else {
				Log.w("sfwarning", "dispatchStatusEventAsync isMusicenable canceled: context is null");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
