// Plays the Adobe AIR runtime's part, with Robolectric as the Android host: it loads the extension
// named by -Dextension, attaches an Activity and runs the calls file named by -Dcalls. Started by
// name only: mvn -q test -Dtest=AirHost -Dextension=<initializer class> -Dcalls=<file>
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.belsanex.cn.ganga.offline.helper.SFCommonSDKInterface;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under RobolectricTestRunner so that Activity, Toast and AlertDialog work on the JVM. Its
 * one test makes no assertions, so its result is the printed transcript of each call.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	// "quoted" is a String, a bare whole number an int, any other bare word a String.
	private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The class named by the extension property needs a no-argument constructor. A missing
		// property or class fails the run before any call line is read.
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension"))
				.getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		// The Activity must be attached before the first call line, because the extension's
		// functions run on it.
		context.setActivity(activity);
		// These counters hold how many status events, toasts and log entries were already printed.
		// Each call line then prints only what that call added.
		int events = 0, toasts = 0, logs = 0;
		// Holds the last dialog printed, which is the one @press clicks. An @press before any
		// dialog has appeared throws NullPointerException, which is caught and printed as "threw".
		AlertDialog dialog = null;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			// A # counts as a comment only in the first column. A line with spaces before its # is
			// run as a call.
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			List<FREObject> args = new ArrayList<FREObject>();
			Matcher m = ARG.matcher(line);
			// The name comes from group 2, so a quoted first token gives a null name. name.equals
			// then throws, and the line prints "threw".
			m.find();
			String name = m.group(2);
			while (m.find()) {
				// Example: the line pay "001" 7 abc gives name pay and the arguments String "001",
				// int 7 and String "abc". Quoting keeps "001" a String, where bare 001 would
				// become the int 1.
				args.add(m.group(1) != null ? FREObject.newObject(m.group(1))
						: m.group(2).matches("-?\\d+") ? FREObject.newObject(Integer.parseInt(m.group(2)))
						: FREObject.newObject(m.group(2)));
			}
			try {
				if (name.equals("@press")) {
					// "positive" clicks the positive button; any other first argument clicks the
					// negative one.
					dialog.getButton(args.get(0).getAsString().equals("positive")
							? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				} else if (name.equals("@meta")) {
					// Metadata is written into the package's own ApplicationInfo, so a later call
					// that reads metadata through the package manager sees the key.
					ApplicationInfo info = shadowOf(activity.getPackageManager())
							.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
					if (info.metaData == null) {
						info.metaData = new Bundle();
					}
					try {
						// An int value is stored with putInt. For a String value, getAsInt throws
						// a type mismatch and the value is stored with putString instead, so @meta
						// VERSION 7 stores an int and @meta CHANNEL google a string.
						info.metaData.putInt(args.get(0).getAsString(), args.get(1).getAsInt());
					} catch (FRETypeMismatchException e) {
						info.metaData.putString(args.get(0).getAsString(), args.get(1).getAsString());
					}
				} else {
					// An unknown function name gives null from the map, so this throws and the
					// line prints "threw". The function's return value is dropped.
					context.getFunctions().get(name).call(context, args.toArray(new FREObject[0]));
				}
			} catch (Exception e) {
				// Exceptions are printed rather than rethrown, so one failing line does not stop
				// the rest of the file.
				System.out.println("  threw " + e);
			}
			// Runs the work queued on the main thread, such as dialog callbacks, before the output
			// of this line is collected.
			shadowOf(activity.getMainLooper()).idle();
			for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logs, ShadowLog.getLogs().size())) {
				if (item.tag.equals(SFCommonSDKInterface.TAG)) {
					System.out.println("  SDK: " + item.msg);
				}
			}
			logs = ShadowLog.getLogs().size();
			for (String[] event : context.getStatusEvents().subList(events, context.getStatusEvents().size())) {
				System.out.println("  event code=" + event[0] + " level=" + event[1]);
			}
			events = context.getStatusEvents().size();
			// Only the latest toast text is printed. If one call shows two toasts, the first is
			// not printed.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			// getNextStartedActivity removes the intent it returns, so each started activity is
			// printed once, and at most one per line.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				System.out.println("  started " + intent.getAction() + " " + intent.getData() + " extras "
						+ intent.getExtras());
			}
			// A dialog is printed only when it differs from the last one seen. The cast needs the
			// latest dialog to be an AlertDialog.
			if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() != null) {
				dialog = (AlertDialog) ShadowDialog.getLatestDialog();
				System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / "
						+ shadowOf(dialog).getMessage());
			}
		}
		// dispose runs only after the whole file has been read. An exception outside the inner try
		// skips it.
		extension.dispose();
	}
}
