/*
 * Shows troubleshooting text built from a format string and its arguments, both passed as fragment
 * arguments. Each argument is styled semi-bold at medium size in the text view's color. An
 * optional button opens the store listing of an installer app, falling back to the web listing.
 */
package com.rensalio.obdenor.feature.adddevice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.fragment.BaseFragment;
import com.rensalio.obdenor.R;
import com.rensalio.rensonshared.model.TextStyle;
import com.rensalio.ui.util.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class AddDeviceTroubleshooterFragment extends BaseFragment implements MvpView {

    /**
     * Package id appended to both store links in onPlayStore.
     */
    private static final String INSTALLER_PACKAGE_NAME = "be.obdenor.healthbox3.setup";

    /**
     * Filled from the arguments Bundle by AddDeviceTroubleshooterFragmentBuilder.injectArguments,
     * using keys equal to these field names.
     */
    @Arg String[] formatArgs;
    @Arg(required = true) boolean addPlayStoreButton;
    @Arg String format;

    @BindView(R.id.text) TextView textView;
    @BindView(R.id.button_play_store) Button playStoreButton;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_device_troubleshooter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are turned into spannable CharSequences rather than plain strings so their
        // styling can carry into the formatted text. For example, two arguments give two fully
        // spanned entries. An empty array means the format gets no arguments.
        CharSequence[] formatArgs = new CharSequence[this.formatArgs.length];
        for (int i = 0; i < this.formatArgs.length; i++) {
            SpannableString s = new SpannableString(this.formatArgs[i]);
            s.setSpan(TypefaceUtils.getSpan(TextStyle.SEMI_BOLD.getTypeface(getContext())), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new TextAppearanceSpan(getContext(), R.style.TextAppearance_AppCompat_Medium), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Added last, with the text view's current color, so the arguments match the
            // surrounding text color.
            s.setSpan(new ForegroundColorSpan(textView.getCurrentTextColor()), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            formatArgs[i] = s;
        }
        textView.setText(TextUtils.formatWithSpannableArguments(format, formatArgs));
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        playStoreButton.setVisibility(addPlayStoreButton ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.button_play_store)
    void onPlayStore() {
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
        playStoreIntent.setData(Uri.parse("market://details?id=" + INSTALLER_PACKAGE_NAME));
        if (playStoreIntent.resolveActivity(getContext().getPackageManager()) == null) {
            // No Play Store app to handle the market link, fall back to the web page
            playStoreIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + INSTALLER_PACKAGE_NAME));
        }
        startActivity(playStoreIntent);
    }

}
