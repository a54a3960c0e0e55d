/*
 * Shows a page in a WebView loaded from the url argument and tells its host when the close button
 * is clicked. onAttach takes the host context as the WebListener, and onDetach swaps in a no-op
 * listener so a later click reaches nothing. onViewCreated configures the WebView before loading
 * the url, which injectArguments in WebFragmentBuilder must already have set.
 */
package com.rensalio.obdenor.feature.home.tipmessage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.mvp.fragment.BaseFragment;
import com.rensalio.obdenor.R;

import butterknife.BindView;
import butterknife.OnClick;

@FragmentWithArgs
public class WebFragment extends BaseFragment {

    /**
     * Shared no-op listener that gives webListener a target before onAttach and after onDetach.
     */
    private static WebListener dummyListener = new WebListener() {
        @Override
        public void closeWebPage() {
            // do nothing
        }
    };

    @Arg String url;
    @BindView(R.id.view_web) WebView webView;

    private WebListener webListener = dummyListener;

    public interface WebListener {

        void closeWebPage();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_web;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement WebListener; otherwise this cast throws
        // ClassCastException during attach.
        webListener = (WebListener) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are applied before loadUrl so the first load already uses them.
        setupWebView();
        webView.loadUrl(url);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        webListener = dummyListener;
    }

    @OnClick(R.id.button_close) void onCloseClick() {
        webListener.closeWebPage();
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient());
        // The app cache is off and normal loads use LOAD_NO_CACHE, so each load goes to the
        // network.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
    }

}
