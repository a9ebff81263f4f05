/*
 * Tests the three functions of the native library's context under Robolectric, idling the main
 * looper after each call so queued UI work has run. The toast text, the dialog's title and
 * message, and the started intent are read from Robolectric's shadows. The dialog and email
 * functions also report through status events. Their code is the function's class name and their
 * level carries the result, such as the clicked label or "over".
 */
package com.example.anenativelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeExtensionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		NativeExtension extension = new NativeExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
	}

	/**
	 * Every argument is wrapped as a String FREObject, so this helper cannot pass ints.
	 */
	private void call(String name, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		context.getFunctions().get(name).call(context, objects);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void toastShowsItsText() {
		call("toast", "Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alertDialogReportsTheClickedLabel() {
		// Each pass opens a new dialog and clicks one button. The events must carry the clicked
		// button's label, Yes then No, in click order.
		for (int button : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			call("alertDialog", "Title", "Sure?", "Yes", "No");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Title", shadowOf(dialog).getTitle().toString());
			assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<String[]> events = context.getStatusEvents();
		assertEquals(2, events.size());
		assertEquals(List.of("AlertDialogFunction", "Yes"), List.of(events.get(0)));
		assertEquals(List.of("AlertDialogFunction", "No"), List.of(events.get(1)));
	}

	@Test
	public void emailStartsSendToAndReportsOver() {
		call("email", "someone@example.com", "Subject", "Body");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto:someone@example.com", intent.getDataString());
		assertEquals("Subject", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(List.of("EmailFunction", "over"), List.of(context.getStatusEvents().get(0)));

		// With no mail app the call returns without an event.
		shadowOf(activity.getApplication()).checkActivities(true);
		call("email", "someone@example.com", "Subject", "Body");
		// The count staying at one means the second call added no event and did not let the
		// exception escape.
		assertEquals(1, context.getStatusEvents().size());
	}
}
