/*
 * Reads a value from the application's manifest meta-data by key and sends it to ActionScript as a
 * "getMetaData" status event. getMetaDataString is tried first, and getMetaDataInt is the fallback
 * for entries stored as integers.
 */
package com.belsanex.cn.ganga.ane;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaGetMetaData implements FREFunction {

	/**
	 * Returns 0 both when the key is absent and when any lookup step throws, such as an unknown
	 * package or null metaData, because every Throwable is swallowed.
	 */
	public static int getMetaDataInt(Context ctx,String key) {
		int metaValue=0;
		try {
			ApplicationInfo appInfo = ctx.getPackageManager()
			.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			 metaValue = appInfo.metaData.getInt(key);
		} catch (Throwable e) {

		}
		return metaValue;
	}

	/**
	 * Returns null when the key is absent, when the stored value is not a string, or when the
	 * lookup throws.
	 */
	public static String getMetaDataString(Context ctx,String key) {
		String metaValue= null;
		try {
			ApplicationInfo appInfo = ctx.getPackageManager()
			.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			metaValue = appInfo.metaData.getString(key);
		} catch (Throwable e) {

		}
		return metaValue;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaGetMetaData calling...");
		String key = null;
		try {
			key = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		if (key != null) {
			String metaValue = getMetaDataString(context.getActivity(), key);
			// An integer entry such as 12345 gives null from the string lookup, so it is read
			// again as an int and sent as "12345"; a missing key ends up sent as "0".
			if (metaValue == null) {
				metaValue = String.valueOf(getMetaDataInt(context.getActivity(),key));
			}
			if (metaValue != null) {
				JSONObject resultJson = new JSONObject();
				try
				{
					Log.w("sfwarning", "dispatchStatusEventAsync metaValue = " + metaValue);
					resultJson.put("callbackType", "getMetaData");
					resultJson.put("data", metaValue);
					
					if (context != null) {
						context.dispatchStatusEventAsync(resultJson.toString(), "");
					} 
				} 
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	

}
