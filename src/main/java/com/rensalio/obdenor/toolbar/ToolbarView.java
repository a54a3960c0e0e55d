/*
 * Shared toolbar view contract given a local name, adding no methods.
 */
package com.rensalio.obdenor.toolbar;

interface ToolbarView extends com.rensalio.rensonshared.toolbar.ToolbarView {
}
