/*
 * Replaces string placeholders in a format with character sequences while keeping their styling,
 * and offers small helpers for trimming, superscripting and spotting placeholders.
 * formatWithSpannableArguments makes two passes over one SpannableStringBuilder: first it fills
 * unnumbered %s tokens, then numbered %N$s tokens. Before insertion, each styled argument's spans
 * are rewrapped through wrapSpanned. checkForFormatSpecifier rejects any argument containing the
 * token being searched for.
 */
package com.rensalio.ui.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.SuperscriptSpan;

import com.rensalio.ui.span.CharacterStyleWrapper;
import com.rensalio.ui.span.ClickableSpanWrapper;
import com.rensalio.ui.span.DynamicDrawableSpanWrapper;
import com.rensalio.ui.span.MetricAffectingSpanWrapper;
import com.rensalio.ui.span.ReplacementSpanWrapper;

import java.util.regex.Pattern;

public class TextUtils {

	/**
	 * Matches %s or a numbered %N$s whose digits are 1 to 9 only, so %10$s is not matched.
	 */
	private final static Pattern PATTERN_STRING_FORMAT_SPECIFIER = Pattern.compile("%([1-9]+\\$)?s");

	/**
	 * False for null or empty input; otherwise true if a placeholder appears anywhere.
	 */
	public static boolean containsStringFormatSpecifiers(CharSequence charSequence) {
		return !android.text.TextUtils.isEmpty(charSequence) &&
				PATTERN_STRING_FORMAT_SPECIFIER.matcher(charSequence).find();
	}

	public static SpannableStringBuilder formatWithSpannableArguments(String format, CharSequence... args) {
		// With no arguments the format is returned as is, placeholders included.
		if (args.length == 0) {
			return new SpannableStringBuilder(format);
		}
		SpannableStringBuilder result = new SpannableStringBuilder(format);
		// Each search restarts at index 0, so an argument holding the token would be found again
		// after insertion; rejecting it up front keeps the loops bounded.
		checkForFormatSpecifier("%s", args);
		for (int i = 0; i < args.length; i++) {
			// The i-th argument fills the first remaining %s, and leftover arguments are skipped
			// once none is left. Example: "%s and %1$s" with A, B gives "A and %1$s" here, then "A
			// and A" in the numbered pass.
			int index = result.toString().indexOf("%s");
			if (index == -1) {
				break;
			}
			// A null argument is inserted as empty text.
			CharSequence text = args[i] != null ? args[i] : "";
			if (text instanceof Spanned) {
				text = wrapSpanned((Spanned) text);
			}
			result = result.replace(index, index + 2, text);
		}
		for (int i = 1; i <= args.length; i++) {
			String formatToReplace = "%" + i + "$s";
			checkForFormatSpecifier(formatToReplace, args);
			// Every occurrence of %i$s gets argument i-1, so one argument may be used many times.
			while (true) {
				int index = result.toString().indexOf(formatToReplace);
				if (index == -1) {
					break;
				}
				CharSequence text = args[i - 1] != null ? args[i - 1] : "";
				if (text instanceof Spanned) {
					text = wrapSpanned((Spanned) text);
				}
				result = result.replace(index, index + formatToReplace.length(), text);
			}
		}
		return result;
	}

	public static SpannableStringBuilder getStringWithSpannableArguments(Context context,
																						@StringRes int resId,
																						CharSequence... args) {
		return formatWithSpannableArguments(context.getString(resId), args);
	}

	public static CharSequence getTrimmed(CharSequence charSequence) {
		int charCount = charSequence.length();
		int start = 0;
		while (start < charCount && charSequence.charAt(start) <= ' ') {
			start++;
		}
		// Both ends drop characters at or below a space; an all-blank input ends with start equal
		// to charCount and yields an empty sequence.
		while (start < charCount && charSequence.charAt(charCount - 1) <= ' ') {
			charCount--;
		}
		return charSequence.subSequence(start, charCount);
	}

	public static SpannableString superScript(Context context, @StringRes int resId, int start, int end) {
		return superScript(context.getString(resId), start, end);
	}

	public static SpannableString superScript(String text, int start, int end) {
		SpannableString result = new SpannableString(text);
		SuperscriptSpan superscriptSpan = new SuperscriptSpan();
		// end is a length, not an index: start 3 and end 2 cover characters 3 and 4.
		result.setSpan(superscriptSpan, start, start + end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		result.setSpan(new RelativeSizeSpan(0.75f), start, start + end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return result;
	}

	private static void checkForFormatSpecifier(String formatSpecifier, CharSequence... args) {
		for (int i = 0; i < args.length; i++) {
			if (String.valueOf(args[i]).contains(formatSpecifier)) {
				throw new IllegalArgumentException("The format argument at index " + i + " contains the format " +
						"specifier '" + formatSpecifier + "'. This is not allowed to prevent heap overflow.");
			}
		}
	}

	/**
	 * Copies the given spanned into a new spannable in which each known span type is replaced by its wrapper span.
	 *
	 * @param spanned The instance of {@link Spanned} to read.
	 *
	 * @return A spannable which contains the wrapped spans.
	 */
	private static Spanned wrapSpanned(Spanned spanned) {
		SpannableString spannableString = new SpannableString(spanned);
		int spannedLength = spanned.length();
		Object[] spans = spanned.getSpans(0, spannedLength, Object.class);
		for (Object span : spans) {
			CharacterStyle wrapper = null;
			// Subclasses are tested before their parents, since DynamicDrawableSpan is a
			// ReplacementSpan, which is a MetricAffectingSpan and a CharacterStyle; spans of other
			// kinds stay unwrapped.
			if (span instanceof ClickableSpan) {
				wrapper = new ClickableSpanWrapper((ClickableSpan) span);
			} else if (span instanceof DynamicDrawableSpan) {
				wrapper = new DynamicDrawableSpanWrapper((DynamicDrawableSpan) span);
			} else if (span instanceof ReplacementSpan) {
				wrapper = new ReplacementSpanWrapper((ReplacementSpan) span);
			} else if (span instanceof MetricAffectingSpan) {
				wrapper = new MetricAffectingSpanWrapper((MetricAffectingSpan) span);
			} else if (span instanceof CharacterStyle) {
				wrapper = new CharacterStyleWrapper((CharacterStyle) span);
			}
			if (wrapper != null) {
				int start = spanned.getSpanStart(span);
				int end = spanned.getSpanEnd(span);
				int flags = spanned.getSpanFlags(span);
				spannableString.setSpan(wrapper, start, end, flags);
				spannableString.removeSpan(span);
			}
		}
		return spannableString;
	}

}
