/*
 * Starts a purchase identified by a single string code and reports its result to ActionScript as
 * status events. call reads the code and passes it with the activity to SFCommonSDKInterface.pay.
 * It also attaches the listener held by a nested PayResultListener built around the current
 * FREContext. Each callback wraps its data string in {"callbackType":..., "data":...} and sends it
 * with dispatchStatusEventAsync, so call itself returns null.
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
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GangaPay implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaPay calling...");
		try {
			// Argument 0 must be an ActionScript String. On a type mismatch the exception is only
			// printed and pay is not called, so no event follows.
			String iapCodeString = args[0].getAsString();
			Log.w("sfwarning", " pay paymentIdString =" + iapCodeString);
			SFCommonSDKInterface.pay(context.getActivity(), iapCodeString, new PayResultListener(context).payResultListener);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Covers three outcomes: success, failure and cancellation each produce their own
	 * callbackType, so ActionScript can tell them apart.
	 */
	static class PayResultListener
	{
		private SFIPayResultListener payResultListener = new SFIPayResultListener()
		{
			@Override
			public void onCanceled(String data)
			{
				JSONObject resultJson = new JSONObject();
				try
				{
					resultJson.put("callbackType", "payCanceled");
					resultJson.put("data", data);
					if (context != null) {
						Log.w("sfwarning", "dispatchStatusEventAsync payCanceled");
						context.dispatchStatusEventAsync(resultJson.toString(), "");
					} else {
						Log.w("sfwarning", "dispatchStatusEventAsync payCanceled canceled: context is null");
					}
				} 
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onFailed(String data)
			{
			   JSONObject resultJson = new JSONObject();
			   try 
			   {
				  resultJson.put("callbackType", "payFailed");
				  resultJson.put("data", data);
				  if (context != null) {
					  Log.w("sfwarning", "dispatchStatusEventAsync payFailed");
						context.dispatchStatusEventAsync(resultJson.toString(), "");
					} else {
						Log.w("sfwarning", "dispatchStatusEventAsync payFailed canceled: context is null");
					}
			   } 
			   catch (JSONException e)
			   {
				  e.printStackTrace();
			   }
			}

			@Override
			public void onSuccess(String data)
			{
				JSONObject resultJson = new JSONObject();
				try
				{
					resultJson.put("callbackType", "paySuccess");
					resultJson.put("data", data);
					
					if (context != null) {
						Log.w("sfwarning", "dispatchStatusEventAsync PaySuccess");
						context.dispatchStatusEventAsync(resultJson.toString(), "");
					} else {
						Log.w("sfwarning", "dispatchStatusEventAsync PaySuccess canceled: context is null");
					}
				} 
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		};
		
		public PayResultListener(FREContext context) {
			super();
			this.context = context;
		}

		/**
		 * The callbacks read this field each time they fire rather than capturing it at creation,
		 * which matters because the field initializer above runs before the constructor assigns
		 * it.
		 */
		FREContext context;
	}

}
