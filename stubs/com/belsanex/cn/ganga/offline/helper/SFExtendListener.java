// Stand-in for the payment SDK's extend listener: the SDK is outside code that the application
// brings.
package com.belsanex.cn.ganga.offline.helper;

public interface SFExtendListener {
	void onResponse(String tag, String value);
}
