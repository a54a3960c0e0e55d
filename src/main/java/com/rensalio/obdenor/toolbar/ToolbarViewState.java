/*
 * Shared toolbar view state bound to this package's ToolbarView, adding nothing.
 */
package com.rensalio.obdenor.toolbar;

import com.rensalio.rensonshared.toolbar.BaseToolbarViewState;

class ToolbarViewState extends BaseToolbarViewState<ToolbarView> {
}
