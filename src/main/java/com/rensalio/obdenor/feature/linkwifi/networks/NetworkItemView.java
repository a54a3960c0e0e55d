/*
 * Displays one Wi-Fi network row by overriding the shared item layout's hooks. The hooks set the
 * name, show or hide the lock icon and pick the signal icon, and getLayoutRes names the row
 * layout.
 */
package com.rensalio.obdenor.feature.linkwifi.networks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.feature.networks.item.NetworkItemLayout;
import com.rensalio.rensonshared.feature.networks.item.SignalStrength;

public class NetworkItemView extends NetworkItemLayout {

    /**
     * These three views stay null until the view binding fills them. Each hook dereferences one of
     * them, so calling a hook before binding throws NullPointerException.
     */
    TextView nameText;
    ImageView lockImage;
    ImageView signalImage;

    public NetworkItemView(Context context) {
        super(context);
    }

    public NetworkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void hideSecure() {
        // GONE, not INVISIBLE, so the lock icon also gives up its layout space.
        lockImage.setVisibility(View.GONE);
    }

    @Override
    public void showName(String name) {
        this.nameText.setText(name);
    }

    @Override
    public void showSecure() {
        lockImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSignalStrength(SignalStrength signalStrength) {
        // Each SignalStrength value supplies its own drawable resource, so no level-to-icon
        // mapping lives here.
        signalImage.setImageResource(signalStrength.getDrawableResId());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_network_item;
    }
}
