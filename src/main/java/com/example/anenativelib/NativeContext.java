/*
 * Builds the map the runtime uses to look up functions by name: "toast", "alertDialog" and
 * "email". A fresh map with new function objects is built on each call. dispose does nothing.
 */
package com.example.anenativelib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class NativeContext extends FREContext {

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("toast", new ToastFunction());
		functionMap.put("alertDialog", new AlertDialogFunction());
		functionMap.put("email", new EmailFunction());
		return functionMap;
	}
}
