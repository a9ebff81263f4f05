/*
 * Opens the device's mail composer with recipient, subject and body taken from args 0 to 2, then
 * sends an "over" status event through callBack. The context is stored before the intent is built
 * so callBack can dispatch on it. Conversion and launch failures are printed, and the call returns
 * null with no event.
 */
package com.example.anenativelib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class EmailFunction implements FREFunction {
	/**
	 * Used as both the log tag and the status event code.
	 */
	private String TAG = "EmailFunction";
	private FREContext _context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_context = context;
		// SENDTO with a mailto: URI limits the handlers to apps that accept mail addresses.
		Intent intent = new Intent(Intent.ACTION_SENDTO); 
		try {
			// The first argument is appended to "mailto:" as given, without encoding.
			intent.setData(Uri.parse("mailto:" + args[0].getAsString()));
			intent.putExtra(Intent.EXTRA_SUBJECT, args[1].getAsString());
			intent.putExtra(Intent.EXTRA_TEXT, args[2].getAsString());
			context.getActivity().startActivity(intent);
			// Reports "over" once the intent has started, not after the mail is sent; an error
			// before this line, such as no mail app, means no event.
			callBack("over"); //调用dispatchStatusEventAsync
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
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

	public void callBack(String value) {
		Log.d(TAG, "=======>>>" + value);
		_context.dispatchStatusEventAsync(TAG, value);// 执行as中addeventListener的值
	}
}
