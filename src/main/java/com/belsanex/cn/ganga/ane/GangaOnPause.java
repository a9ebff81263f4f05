/*
 * Forwards the pause lifecycle call with the current activity to SFCommonSDKInterface.onPause;
 * nothing is dispatched, and null is returned to ActionScript.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

public class GangaOnPause implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaOnPause calling...");
		SFCommonSDKInterface.onPause(context.getActivity());
		return null;
	}

}
