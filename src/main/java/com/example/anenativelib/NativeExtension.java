/*
 * Entry point the AIR runtime uses to get the extension context: every context type gets a new
 * NativeContext, and the lifecycle hooks do nothing.
 */
package com.example.anenativelib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeExtension implements FREExtension {
	@Override
	public FREContext createContext(String contextType) {
		return new NativeContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}
}
