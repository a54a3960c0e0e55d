/*
 * Screen where the user enters a password, and a username when the network needs one, for a chosen
 * Wi-Fi network. Once the views exist, the fragment passes its wifi argument to the presenter,
 * which calls back showNetwork to fill in the screen. Tapping the link button copies both fields
 * into that same HomeNetwork object. If the credentials are invalid it shows a toast; otherwise it
 * passes the network to the host activity's listener. The listener is the host while attached and
 * a do-nothing object otherwise, so late clicks never touch a detached host.
 */
package com.rensalio.obdenor.feature.linkwifi.password;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.linkwifi.networks.NetworkItemView;
import com.rensalio.rensonshared.model.network.HomeNetwork;
import com.rensalio.rensonshared.widget.TogglePasswordVisibilityEditText;
import com.rensalio.ui.widget.GravityToast;

public class WifiPasswordFragment extends BaseMvpFragment<WifiPasswordView, WifiPasswordPresenter> implements WifiPasswordView {

    /**
     * Shared by every instance; its empty body means link requests made while detached are
     * silently dropped.
     */
    private static WifiPasswordViewListener dummyViewListener = new WifiPasswordViewListener() {
        @Override
        public void linkNetwork(HomeNetwork wifi) {
            // Do nothing.
        }
    };
    private WifiPasswordComponent wifiPasswordComponent;
    /**
     * Starts as the dummy so a link click before onAttach does not hit null.
     */
    private WifiPasswordViewListener wifiPasswordViewListener = dummyViewListener;

    @BindView(R.id.label_subtitle)
    TextView subtitleText;

    @BindView(R.id.view_wifi_item)
    NetworkItemView wifiItemView;

    @BindView(R.id.field_password)
    TogglePasswordVisibilityEditText passwordField;

    @BindView(R.id.field_username)
    EditText usernameField;

    /**
     * Filled from the "wifi" Bundle entry by the matching builder. The object is changed in place
     * when credentials are entered.
     */
    @Arg
    HomeNetwork wifi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement WifiPasswordViewListener, or this cast throws
        // ClassCastException.
        wifiPasswordViewListener = (WifiPasswordViewListener) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on presenter having been created and the view attached by the base class before
        // this point, since loadNetwork calls back into showNetwork at once.
        presenter.loadNetwork(wifi);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, so it does not stay open
        // over the next screen.
        hideKeyboard();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference to the host so it is not kept after detaching.
        wifiPasswordViewListener = dummyViewListener;
    }

    @Override
    public WifiPasswordPresenter createPresenter() {
        // Needs injectDependencies to have run first; otherwise wifiPasswordComponent is still
        // null.
        return wifiPasswordComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // Each call builds a new component, so each fragment instance gets its own presenter.
        wifiPasswordComponent = DaggerWifiPasswordComponent.create();
        wifiPasswordComponent.inject(this);
    }

    @Override
    public void showNetwork(HomeNetwork network) {
        wifiItemView.setNetwork(network);

        // Which mode is shown follows the fragment's wifi argument, not the network parameter
        // passed in.
        if (wifi.isUsernameRequired()) {
            subtitleText.setText(R.string.wifi_link_password_text_mode_username_password);
            usernameField.setVisibility(View.VISIBLE);
        } else {
            subtitleText.setText(R.string.wifi_link_password_text_mode_password);
            usernameField.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_link)
    void onLink() {
        hideKeyboard();

        // String.valueOf turns a null Editable into "null", not into an empty string.
        wifi.setPassword(String.valueOf(passwordField.getText()));
        // The username is stored even when the field is hidden, in which case it holds whatever
        // text the field contains.
        wifi.setUsername(String.valueOf(usernameField.getText()));

        // For example, with a username required and both fields blank, the credentials-empty
        // message is shown; with a password-only network, the password-empty message is shown.
        if (!wifi.isCredentialsValid()) {
            GravityToast.makeCenteredText(
                    getContext(),
                    wifi.isUsernameRequired() ? R.string.wifi_link_password_credentials_empty : R.string.wifi_link_password_password_empty,
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            wifiPasswordViewListener.linkNetwork(wifi);
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the password field's window token; any view in the same window would do.
        inputManager.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wifi_password;
    }

    public interface WifiPasswordViewListener {
        void linkNetwork(HomeNetwork wifi);
    }
}
