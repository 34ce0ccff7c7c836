/*
 * Static helpers for the chart screens: a palette of ten hex color strings and a toast helper that
 * can be called with a fragment.
 */
package app.chart.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Pattern;

public final class AppUtils {
	public static final String[] COLORS = {"#FB7C60", "#3AAD48", "#868601", "#4A67D2", "#067895", "#FF7600", "#6BC084",
			"#68413C", "#D4AB27", "#802B92"};
	
	// Picks a random color and compiles the phone number pattern; neither result is kept
	static {
		kotlin.random.Random.Default.nextInt(COLORS.length);
		Pattern.compile("^(01|\u09e6\u09e7)?[0-9\u09e6\u09e7\u09e8\u09e9\u09ea\u09eb\u09ec\u09ed\u09ee\u09ef]{9}$",
				Pattern.CASE_INSENSITIVE);
	}
	
	/**
	 * The fragment comes in as the first argument; getContext returns null once the fragment is
	 * detached, and the toast is then skipped without throwing.
	 */
	public static final void showToast(@NotNull()
	Fragment $this$showToast, @NotNull()
	String msg) {
		Context context = $this$showToast.getContext();
		if (context != null) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
