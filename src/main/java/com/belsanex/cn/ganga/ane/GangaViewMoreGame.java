/*
 * Forwards the more-games request with the current activity to SFCommonSDKInterface.viewMoreGames;
 * nothing is dispatched, and null is returned to ActionScript.
 */
package com.belsanex.cn.ganga.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

public class GangaViewMoreGame implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaViewMoreGame");
		SFCommonSDKInterface.viewMoreGames(context.getActivity());
		return null;
	}
}
