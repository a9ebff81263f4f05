// Stand-in for the Adobe AIR runtime's FREFunction: the AIR runtime is the host that loads this
// code and brings the real interface.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
