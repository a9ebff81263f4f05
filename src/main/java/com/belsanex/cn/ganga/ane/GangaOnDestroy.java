/*
 * Forwards the destroy lifecycle call with the current activity to SFCommonSDKInterface.onDestroy;
 * nothing is dispatched, and null is returned to ActionScript.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

public class GangaOnDestroy implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaOnDestroy calling...");
		SFCommonSDKInterface.onDestroy(context.getActivity());
		return null;
	}

}
