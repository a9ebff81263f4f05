// Stand-in for the payment SDK's pay result listener: the SDK is outside code that the
// application brings.
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onCanceled(String data);

	void onFailed(String data);

	void onSuccess(String data);
}
