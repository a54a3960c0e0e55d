package com.rensalio.ui.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class ResourcesUtils {

	public static final String TYPE_COLOR = "color";
	public static final String TYPE_DRAWABLE = "drawable";
	public static final String TYPE_STRING = "string";
	public static final String TYPE_STYLE = "style";

	/**
	 * The default comes from nullObjectForResourceType: 0 for color and style, null for the other
	 * types.
	 */
	public static Object getAttributeValue(Context context, @AttrRes int attr, String resourceType) {
		return getAttributeValue(context, attr, resourceType, nullObjectForResourceType(resourceType));
	}

	/**
	 * Reads one theme attribute, always at index 0 of the array. defValue is passed on only for
	 * color and style. For drawable and string, an unset attribute gives what TypedArray returns.
	 * Any exception, or a type not listed, leaves defValue.
	 */
	public static Object getAttributeValue(Context context, @AttrRes int attr, String resourceType, Object defValue) {
		Object value = defValue;
		TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
		try {
			switch (resourceType) {
				case TYPE_COLOR:
					value = typedArray.getColor(0, (int) defValue);
					break;
				case TYPE_DRAWABLE:
					value = getDrawable(context, typedArray, 0);
					break;
				case TYPE_STRING:
					value = typedArray.getString(0);
					break;
				case TYPE_STYLE:
					value = typedArray.getResourceId(0, (int) defValue);
					break;
			}
		} catch (Exception ignored) {
		}
		// This comes after the catch, so the array is recycled on every path, including after an
		// exception.
		typedArray.recycle();
		return value;
	}

	/**
	 * Returns the color associated with the given resource, or black in case an error occurs.
	 *
	 * @param context The Application or Activity Context interface.
	 * @param resId   The ID of the wanted color.
	 *
	 * @return The requested color or black in case an error occurs.
	 */
	@ColorInt
	public static int getColor(Context context, @ColorRes int resId) {
		return getColor(context, resId, Color.BLACK);
	}

	/**
	 * Returns the color associated with the given resource, or the given default color in case an error occurs.
	 *
	 * @param context  The Application or Activity Context interface.
	 * @param resId    The ID of the wanted color.
	 * @param defColor The default color to return in case an error occurs.
	 *
	 * @return The requested color or the given default color in case an error occurs.
	 */
	@ColorInt
	public static int getColor(Context context, @ColorRes int resId, int defColor) {
		try {
			// 0 is never a valid resource id, so it skips the lookup and returns the default.
			if (resId != 0) {
				defColor = ContextCompat.getColor(context, resId);
			}
		} catch (Resources.NotFoundException ignored) {
		}
		return defColor;
	}

	/**
	 * Returns the drawable associated with the given resource, or null in case an error occurs.
	 *
	 * @param context The Application or Activity Context interface.
	 * @param resId   The ID of the wanted drawable.
	 *
	 * @return The requested drawable or null in case an error occurs.
	 */
	public static Drawable getDrawable(Context context, @DrawableRes int resId) {
		return getDrawable(context, resId, null);
	}

	/**
	 * Returns the drawable associated with the given resource, or the given default drawable in case an error occurs.
	 *
	 * @param context    The Application or Activity Context interface.
	 * @param resId      The ID of the wanted drawable.
	 * @param defDrawable The default drawable to return in case an error occurs.
	 *
	 * @return The requested drawable or the given default drawable in case an error occurs.
	 */
	public static Drawable getDrawable(Context context, @DrawableRes int resId, Drawable defDrawable) {
		try {
			if (resId != 0) {
				defDrawable = AppCompatResources.getDrawable(context, resId);
			}
		} catch (Resources.NotFoundException ignored) {
		}
		return defDrawable;
	}

	/**
	 * Below API 21 the drawable is loaded by resource id through AppCompatResources rather than
	 * from the TypedArray. An unset attribute gives id 0 and therefore null.
	 */
	public static Drawable getDrawable(Context context, TypedArray typedArray, int index) {
		if (Build.VERSION.SDK_INT < 21) {
			return getDrawable(context, typedArray.getResourceId(index, 0));
		}
		return typedArray.getDrawable(index);
	}

	/**
	 * Reads the platform's own navigation_bar_height dimension by name. It does not check whether
	 * a navigation bar is shown.
	 */
	public static int getNavigationBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the name is not found. In that case the height is 0.
		if (resId > 0) {
			return context.getResources().getDimensionPixelSize(resId);
		}
		return 0;
	}

	public static Object getResource(Context context, String name, String resourceType) {
		return getResource(context, name, resourceType, null);
	}

	/**
	 * Looks the name up in the app's own package. A name that is not found gives id 0, which the
	 * type getters map to black or null rather than to defValue. Types other than color, drawable
	 * and string return defValue.
	 */
	public static Object getResource(Context context, String name, String resourceType, Object defValue) {
		try {
			int resId = context.getResources().getIdentifier(name, resourceType, context.getPackageName());
			switch (resourceType) {
				case TYPE_COLOR:
					return getColor(context, resId);
				case TYPE_DRAWABLE:
					return getDrawable(context, resId);
				case TYPE_STRING:
					return getString(context, resId);
			}
		} catch (Resources.NotFoundException ignored) {
		}
		return defValue;
	}

	public static Object getResource(Context context, int resId) {
		return getResource(context, resId, null);
	}

	/**
	 * The type is taken from the id itself. Only color, drawable and string are resolved; any
	 * other type returns defValue.
	 */
	public static Object getResource(Context context, int resId, Object defValue) {
		if (resId == 0) {
			return defValue;
		}
		try {
			String name = context.getResources().getResourceTypeName(resId);
			switch (name) {
				case TYPE_COLOR:
					return getColor(context, resId);
				case TYPE_DRAWABLE:
					return getDrawable(context, resId);
				case TYPE_STRING:
					return getString(context, resId);
			}
		} catch (Resources.NotFoundException ignored) {
		}
		return defValue;
	}

	/**
	 * Reads the platform's status_bar_height dimension by name and returns 0 when it is not
	 * defined.
	 */
	public static int getStatusBarHeight(Context context) {
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resId > 0) {
			return context.getResources().getDimensionPixelSize(resId);
		}
		return 0;
	}

	/**
	 * Returns the string associated with the given resource, or null in case an error occurs.
	 *
	 * @param context The Application or Activity Context interface.
	 * @param resId   The ID of the wanted string.
	 *
	 * @return The requested string or null in case an error occurs.
	 */
	public static String getString(Context context, @StringRes int resId) {
		return getString(context, resId, (String) null);
	}

	/**
	 * Returns the string associated with the given resource, or the given default string in case an error occurs.
	 *
	 * @param context The Application or Activity Context interface.
	 * @param resId   The ID of the wanted string.
	 * @param defStr  The default string to return in case an error occurs.
	 *
	 * @return The requested string or the given default string in case an error occurs.
	 */
	public static String getString(Context context, @StringRes int resId, String defStr) {
		try {
			if (resId != 0) {
				defStr = context.getString(resId);
			}
		} catch (Resources.NotFoundException ignored) {
		}
		return defStr;
	}

	/**
	 * Resolves the string in the given locale without changing the context's own configuration.
	 * Returns null when the resource is missing.
	 */
	public static String getString(Context context, @StringRes int resId, Locale locale) {
		// Works on a copy so the context's current configuration is left untouched.
		Configuration configuration = new Configuration(context.getResources().getConfiguration());
		if (Build.VERSION.SDK_INT < 17) {
			configuration.locale = locale;
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			Resources resources = new Resources(context.getAssets(), displayMetrics, configuration);
			try {
				return resources.getString(resId);
			} catch (Resources.NotFoundException ignored) {
				return null;
			} finally {
				// The asset manager is shared, so the context's own configuration is applied again.
				context.getResources().updateConfiguration(context.getResources().getConfiguration(), displayMetrics);
			}
		} else {
			configuration.setLocale(locale);
			// createConfigurationContext needs API 17, which is why older versions build a
			// separate Resources instead.
			Context c = context.createConfigurationContext(configuration);
			return getString(c, resId);
		}
	}

	/**
	 * Color and style results are cast to int, so they get 0. Every other type gets null.
	 */
	private static Object nullObjectForResourceType(String resourceType) {
		switch (resourceType) {
			case TYPE_COLOR:
			case TYPE_STYLE:
				return 0;
		}
		return null;
	}

}
