/*
 * Parcelable view state that stores its Icepick-annotated fields and its own class name in one
 * Bundle. writeToParcel writes that Bundle. CREATOR reads it back, creates the named class by
 * reflection and restores the fields into it. Because of this, each concrete subclass needs an
 * accessible no-argument constructor.
 */
package com.rensalio.mvp.viewstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableParcelableViewState;

import icepick.Icepick;

public abstract class BaseMvpParcelableViewState<V extends MvpView>
    extends BaseMvpViewState<V>
    implements RestorableParcelableViewState<V> {
    /**
     * Bundle key for the concrete class name; Icepick's own entries sit beside it in the same
     * Bundle.
     */
    private static final String KEY_CLASS_NAME = "BaseMvpParcelableViewState.className";

    public static final Parcelable.Creator<BaseMvpParcelableViewState> CREATOR = new Parcelable.Creator<BaseMvpParcelableViewState>() {
        @Override
        public BaseMvpParcelableViewState createFromParcel(final Parcel parcel) {
            try {
                // Reads back the single Bundle that writeToParcel wrote, using the app class
                // loader, and makes the concrete view state that it names.
                final Bundle state = parcel.readBundle(BaseMvpParcelableViewState.class.getClassLoader());
                final BaseMvpParcelableViewState viewState = (BaseMvpParcelableViewState) Class.forName(state.getString(KEY_CLASS_NAME)).newInstance();
                Icepick.restoreInstanceState(viewState, state);
                return viewState;
            } catch (Exception e) {
                // Any failure, such as an unknown class name or no usable constructor, returns
                // null instead of throwing.
                return null;
            }
        }

        @Override
        public BaseMvpParcelableViewState[] newArray(final int size) {
            return new BaseMvpParcelableViewState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final Bundle state = new Bundle();
        // Stored with the state so that CREATOR can choose the right subclass.
        state.putString(KEY_CLASS_NAME, getClass().getName());
        Icepick.saveInstanceState(this, state);
        parcel.writeBundle(state);
    }
}
