/*
 * Initialises the SDK with a listener that forwards every init response to ActionScript as an
 * "initResponse" status event whose data object holds the tag and value.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFOfflineInitListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaInitSDKExtend implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaInitSDKExtend calling...");
		
		// The listener may fire after call returns, and the anonymous class can capture context
		// only because the parameter is declared final.
		SFCommonSDKInterface.onInit(context.getActivity(), new SFOfflineInitListener() {
			
			@Override
			public void onResponse(String tag, String value) {
				Log.w("sfwarning", " init response tag = " + tag + " value = " + value);
			   	JSONObject resultJson = new JSONObject();
			   	try {
			   		resultJson.put("callbackType", "initResponse");
			   		JSONObject dataJson = new JSONObject();
			   		dataJson.put("tag", tag);
			   		dataJson.put("value", value);
			   		resultJson.put("data", dataJson);
					Log.w("sfwarning", "dispatchStatusEventAsync initResponse");
					context.dispatchStatusEventAsync(resultJson.toString(), "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		return null;
	}

}
