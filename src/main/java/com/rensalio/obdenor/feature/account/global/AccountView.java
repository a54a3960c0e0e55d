/*
 * Account screen view type that adds nothing to BaseAccountView.
 */
package com.rensalio.obdenor.feature.account.global;

import com.rensalio.rensonshared.feature.account.global.BaseAccountView;

public interface AccountView extends BaseAccountView {}
