/*
 * Passes the current activity to SFCommonSDKInterface.onInit with no listener, so nothing is
 * reported back to ActionScript and null is returned.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

public class GangaInitSDK implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaInitSDK calling...");
		SFCommonSDKInterface.onInit(context.getActivity());
		return null;
	}

}
