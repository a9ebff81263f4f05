// Stand-in for the Adobe AIR runtime's FREContext: the AIR runtime is the host that loads this
// code and brings the real class.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The host's part: attaches the Activity that the extension's functions run on. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Stored at once here; the AIR runtime queues it for ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		Log.i("FREContext", "status event code=" + code + " level=" + level);
		statusEvents.add(new String[] { code, level });
	}

	/** The host's part: every (code, level) dispatched so far, in order. */
	public List<String[]> getStatusEvents() {
		return statusEvents;
	}
}
