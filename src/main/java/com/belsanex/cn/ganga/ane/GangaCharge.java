/*
 * Starts a priced recharge from ActionScript and reports its outcome back as status events. call
 * reads a price, a billing index and an order id from the arguments, then hands them with the
 * activity to SFCommonSDKInterface.recharge, together with a listener held by the nested
 * PayResultListener. That listener keeps the FREContext and turns each result into a JSON string
 * of the form {"callbackType":..., "data":...}, sent through dispatchStatusEventAsync. call itself
 * returns null, so results reach ActionScript only through those events.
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

public class GangaCharge implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.w("sfwarning", "GangaCharge calling...");
		try {
			// Arguments are positional: index 0 is an int and indexes 1 and 2 are strings. A type
			// mismatch raises FRETypeMismatchException, which the catches below only print, so
			// recharge is not called and no event follows.
			int priceInCents = args[0].getAsInt(); 
			String billingIndex = args[1].getAsString();
			String orderId = args[2].getAsString();
			SFCommonSDKInterface.recharge(context.getActivity(), priceInCents, billingIndex, orderId, new PayResultListener(context).payResultListener);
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
	
	static class PayResultListener
	{
		/**
		 * This initializer runs before the constructor body sets context, but the callbacks read
		 * context only when they fire, so they see the value passed to the constructor.
		 */
		private SFIPayResultListener payResultListener = new SFIPayResultListener()
		{
			@Override
			public void onCanceled(String data)
			{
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

		FREContext context;
	}

}
