/*
 * Shows a short Android toast with the first argument's text on the context's activity and returns
 * null to ActionScript.
 */
package com.example.anenativelib;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class ToastFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Starts as null so that str is defined after the catch blocks.
		String str = null;
		try {
			str = args[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Runs even when conversion failed, in which case str is still null.
		Toast.makeText(context.getActivity(), str, Toast.LENGTH_SHORT).show();
		return null;
	}
}
