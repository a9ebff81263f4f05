// Stand-in for the payment SDK's init listener: the SDK is outside code that the application
// brings.
package com.belsanex.cn.ganga.offline.helper;

public interface SFOfflineInitListener {
	void onResponse(String tag, String value);
}
