package com.rensalio.obdenor.feature.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

/**
 * Connects the fragment's text view, its Play Store button and that button's click handler to
 * views in the inflated layout. unbind undoes all three, and can run only once per binding.
 */
public class AddDeviceTroubleshooterFragment_ViewBinding implements Unbinder {
  private AddDeviceTroubleshooterFragment target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view2131296338;

  @UiThread
  public AddDeviceTroubleshooterFragment_ViewBinding(final AddDeviceTroubleshooterFragment target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    // Required lookups throw if the id is missing from the layout. One lookup serves both the
    // button field and the onPlayStore click handler.
    view = Utils.findRequiredView(source, R.id.button_play_store, "field 'playStoreButton' and method 'onPlayStore'");
    target.playStoreButton = Utils.castView(view, R.id.button_play_store, "field 'playStoreButton'", Button.class);
    view2131296338 = view;
    // The debouncing listener ignores a click that comes right after another one, so the store is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceTroubleshooterFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.playStoreButton = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
