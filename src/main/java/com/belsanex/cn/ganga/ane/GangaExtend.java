/*
 * Forwards an opaque request string to SFCommonSDKInterface.extend together with a numbered set of
 * listeners. It then reports both the synchronous return value and any later listener responses to
 * ActionScript. Each response is dispatched as an "expandcallback" event whose data carries the
 * slot name, tag and value. The return value goes out as an "expandreturn" event right after
 * extend returns.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFExtendListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaExtend implements FREFunction {

	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaExtend calling...");
		String data = null;
		String callbackCount = null;
		try {
			// Argument 0 is the request and argument 1 is the slot count, passed as a string
			// rather than an int and parsed below with Integer.valueOf.
			data = args[0].getAsString();
			callbackCount = args[1].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		Log.w("sfwarning", "GangaExtend data = " + data + " callbackCount = " +  callbackCount);
		
		// one listener per callback slot, keyed "callback1".."callbackN"
		Map<String, SFExtendListener> listenerMap = new HashMap<String, SFExtendListener>();
		// A count of zero or less runs the loop no times, so an empty map is passed to extend.
		final int count = Integer.valueOf(callbackCount);
		
		for (int i = 0; i < count; ++i) {
			// Slot names are one-based: a count of "3" yields callback1, callback2 and callback3.
			// Each listener captures its own name, so its responses can be told apart.
			final String callbackIndex = "callback" + String.valueOf(i + 1);
			listenerMap.put(callbackIndex, new SFExtendListener() {
				
				@Override
				public void onResponse(String tag, String value) {
					Log.w("sfwarning", " extendResponse tag = " + tag + " value = " + value + " callbackIndex = " + callbackIndex);
				   	JSONObject resultJson = new JSONObject();
				   	try {
				   		resultJson.put("callbackType", "expandcallback");
				   		JSONObject dataJson = new JSONObject();
				   		dataJson.put("callbackIndex", callbackIndex);
				   		dataJson.put("tag", tag);
				   		dataJson.put("value", value);
				   		resultJson.put("data", dataJson);
				   		context.dispatchStatusEventAsync(resultJson.toString(), "");
				    } catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
		String ret = SFCommonSDKInterface.extend(context.getActivity(), data, listenerMap);
		Log.w("sfwarning", "expandreturn = " + ret);
		JSONObject resultJson = new JSONObject();
		try
		{
			resultJson.put("callbackType", "expandreturn");
			resultJson.put("data", ret);
			if (context != null) {
				Log.w("sfwarning", "dispatchStatusEventAsync expandreturn");
				context.dispatchStatusEventAsync(resultJson.toString(), "");
			} 
		} 
		catch (Exception e)
		{}
		return null;
	}

}
