/*
 * Asks the SDK to handle exiting and forwards a confirmed exit to ActionScript as an "exitApp"
 * status event.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaExit implements FREFunction {
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaExit");
		SFCommonSDKInterface.onExit(context.getActivity(), new SFGameExitListener() {

			@Override
			public void onGameExit(boolean exit) {
				// Only a true result is reported; when the listener gets false, nothing is
				// dispatched, so ActionScript receives no event for a declined exit.
				if (exit) {
					JSONObject resultJson = new JSONObject();
					try {
						resultJson.put("callbackType", "exitApp");
						if (context != null) {
							Log.w("sfwarning", "dispatchStatusEventAsync exitApp");
							context.dispatchStatusEventAsync(resultJson.toString(), "");
						} 
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			
		});
		return null;
	}

}
