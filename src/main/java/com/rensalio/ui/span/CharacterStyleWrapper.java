/*
 * Gives a CharacterStyle a distinct wrapper object that forwards drawing to it, while comparing
 * and hashing like the innermost wrapped style. Equality peels nested wrappers off both sides, so
 * Wrapper(Wrapper(s)) equals both s and Wrapper(s), and its hash is always that of s.
 */
package com.rensalio.ui.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Lightweight class to allow the application of multiple spans at a single location.
 */
public class CharacterStyleWrapper extends CharacterStyle {
    private final CharacterStyle characterStyle;

    public CharacterStyleWrapper(CharacterStyle characterStyle) {
        super();
        this.characterStyle = characterStyle;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        characterStyle.updateDrawState(tp);
    }

    @Override
    public CharacterStyle getUnderlying() {
        // Returns the wrapped style's underlying span, not this wrapper.
        return characterStyle.getUnderlying();
    }

    @Override
    public int hashCode() {
        return characterStyle.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Only CharacterStyle instances, wrapped or not, can compare equal.
        if (object == null || !(object instanceof CharacterStyle)) {
            return false;
        }
        if (object == this) {
            return true;
        }

        CharacterStyle thisStyle = this.characterStyle;
        while (thisStyle instanceof CharacterStyleWrapper) {
            thisStyle = ((CharacterStyleWrapper) thisStyle).characterStyle;
        }

        CharacterStyle otherStyle = (CharacterStyle) object;
        while (otherStyle instanceof CharacterStyleWrapper) {
            otherStyle = ((CharacterStyleWrapper) otherStyle).characterStyle;
        }

        return thisStyle.equals(otherStyle);
    }
}
