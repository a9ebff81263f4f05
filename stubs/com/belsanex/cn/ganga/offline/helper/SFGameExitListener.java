// Stand-in for the payment SDK's exit listener: the SDK is outside code that the application
// brings.
package com.belsanex.cn.ganga.offline.helper;

public interface SFGameExitListener {
	void onGameExit(boolean exit);
}
