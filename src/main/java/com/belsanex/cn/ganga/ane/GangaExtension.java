package com.belsanex.cn.ganga.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer: every context type gets the same GangaContext.
 */
public class GangaExtension implements FREExtension {
	@Override
	public FREContext createContext(String contextType) {
		// Every call gives a new context; contextType is ignored.
		return new GangaContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}
}
