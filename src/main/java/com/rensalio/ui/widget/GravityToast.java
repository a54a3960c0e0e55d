/*
 * Builds standard toasts from a string resource or from text, then sets the gravity of their
 * message text rather than of the toast window. Each public factory calls Toast.makeText and
 * passes the result through setGravity, and the centered variants fix that gravity to
 * Gravity.CENTER. The Duration annotation limits duration arguments to the two Toast length
 * constants at source level.
 */
package com.rensalio.ui.widget;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A {@link Toast} utility to create toasts with {@link android.view.Gravity} aligned text.
 */
public class GravityToast {

	public static Toast makeCenteredText(final Context context, @StringRes final int resId,
										 @Duration final int duration) {
		return makeText(context, resId, Gravity.CENTER, duration);
	}


	public static Toast makeCenteredText(final Context context, final CharSequence text,
										 @Duration final int duration) {
		return makeText(context, text, Gravity.CENTER, duration);
	}


	public static Toast makeText(final Context context, @StringRes final int resId, final int gravity,
								@Duration final int duration) {
		return setGravity(Toast.makeText(context, resId, duration), gravity);
	}


	public static Toast makeText(final Context context, final CharSequence text, final int gravity,
								@Duration final int duration) {
		return setGravity(Toast.makeText(context, text, duration), gravity);
	}


	private static Toast setGravity(final Toast toast, final int gravity) {
		final View view = toast.getView();
		// The message view is looked up by the platform id android.R.id.message; if it is missing
		// or is not a TextView, the toast is returned unchanged.
		final View messageView = view.findViewById(android.R.id.message);
		if (messageView instanceof TextView) {
			((TextView) messageView).setGravity(gravity);
		}
		return toast;
	}


	/**
	 * Select ONE OF {@link Toast#LENGTH_LONG}, {@link Toast#LENGTH_SHORT}.
	 */
	@IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Duration {

	}

}
