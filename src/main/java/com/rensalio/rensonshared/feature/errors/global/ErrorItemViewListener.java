/*
 * Receives the ErrorWrapper of the row the user clicked, passed down through the adapter's
 * holders.
 */
package com.rensalio.rensonshared.feature.errors.global;

import com.rensalio.rensonshared.model.device.ErrorWrapper;

public interface ErrorItemViewListener {
	void onSelectError(ErrorWrapper error);
}
