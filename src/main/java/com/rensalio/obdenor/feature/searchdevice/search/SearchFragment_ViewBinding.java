/*
 * Looks up the subtitle text and spinner image in the fragment's layout and stores them on the
 * fragment. unbind nulls those fields again and may be called only once.
 */
package com.rensalio.obdenor.feature.searchdevice.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rensalio.obdenor.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleText'", TextView.class);
    target.imgViewSpinner = Utils.findRequiredViewAsType(source, R.id.img_spinner, "field 'imgViewSpinner'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleText = null;
    target.imgViewSpinner = null;
  }
}
