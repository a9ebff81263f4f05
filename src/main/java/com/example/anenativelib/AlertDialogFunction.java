/*
 * Shows a native Android two-button alert for an AIR extension call and reports the tapped
 * button's label back to ActionScript as a status event. call reads the title, message and two
 * labels from args 0 to 3 and builds the dialog on the context's activity. It returns before any
 * tap. The listeners later reach callBack, which dispatches on whichever FREContext the most
 * recent call stored in _context. Conversion errors are printed and no dialog is shown.
 */
package com.example.anenativelib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class AlertDialogFunction implements FREFunction {
	/**
	 * Doubles as the status event code, so listeners get "AlertDialogFunction" as the code and the
	 * button label as the level.
	 */
	private String TAG = "AlertDialogFunction";

	private FREContext _context;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "ENTER");
		_context = context;
		try {
			// Labels are kept per call so each dialog's listeners report its own; fewer than four
			// args throws an out-of-bounds exception, which is not caught here.
			final String positive = args[2].getAsString();
			final String negative = args[3].getAsString();
			// show() does not block, so call returns null at once and the choice arrives only
			// through callBack.
			new AlertDialog.Builder(context.getActivity())
					.setTitle(args[0].getAsString())
					.setMessage(args[1].getAsString())
					.setPositiveButton(positive,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									callBack(positive);
								}
							})
					.setNegativeButton(negative,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									callBack(negative);
								}
							}).show();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// The ActionScript caller always gets null; results come only as events.
		return null;
	}

	public void callBack(String value) {
		Log.d(TAG, "=======>>>" + value);
		_context.dispatchStatusEventAsync(TAG, value);// 执行as中addeventListener的值
	}
}
