package com.rensalio.mvp;

import android.support.annotation.LayoutRes;

/**
 * The delegate passes this id to setContentView while the activity is being created.
 */
public interface LayoutResView {

  /**
   * View layout res id which will be inflated in the view.
   */
  @LayoutRes int getLayoutRes();

}
