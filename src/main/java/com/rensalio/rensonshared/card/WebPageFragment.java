/*
 * Shows a web page inside a card. The title, URL and an optional action label come from the
 * fragment arguments in onCreate, and the web view, loading overlay and spinner are bound by
 * WebPageFragment_ViewBinding. Once the view exists, the web view is configured, the spinner
 * animates and the URL is loaded 250 ms later. When the page finishes loading, the spinner stops
 * and the overlay is hidden. Card actions are forwarded to the host Context as a
 * WebPageViewListener, and a no-op listener stands in before attach and after detach.
 */
package com.rensalio.rensonshared.card;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.uihandler.UIHandler;

public class WebPageFragment extends BaseCardFragment {
    /**
     * One shared no-op listener, so onCardAction never calls through a null reference while the
     * fragment is not attached.
     */
    private static WebPageViewListener dummyViewListener = new WebPageViewListener() {
        @Override
        public void onCardAction(@StringRes int cardActionRes, String url) {
            // Dummy
        }
    };
    private WebPageViewListener webPageViewListener = dummyViewListener;
    /**
     * Filled by WebPageFragmentBuilder.injectArguments in onCreate; cardActionRes stays 0 when
     * that optional argument was not supplied.
     */
    String title;
    int cardActionRes;
    String url;
    /**
     * Assigned by WebPageFragment_ViewBinding and set back to null by its unbind.
     */
    WebView webView;
    View loadingView;
    ImageView spinnerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebPageFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement WebPageViewListener.
        webPageViewListener = (WebPageViewListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView();
        ((AnimationDrawable) spinnerImage.getDrawable()).start();

        // The load is deferred by 250 ms. If unbind has cleared webView before the delay ends, the
        // null check skips the load.
        new UIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        }, 250);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the no-op listener so later card actions do not reach the detached host.
        webPageViewListener = dummyViewListener;
    }

    @Override
    public boolean hasInputFields() {
        return false;
    }

    @Override
    public int getCardLayoutRes() {
        return R.layout.card_web_page;
    }

    @Override
    public int getCardActionRes() {
        return cardActionRes;
    }

    @Override
    public String getCardTitle(Context context) {
        return title;
    }

    @Override
    public void onCardAction() {
        webPageViewListener.onCardAction(cardActionRes, url);
    }

    /**
     * canGoBack and goBack use webView directly, so they are valid only while the view is bound.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    private void setupWebView() {
        // Turns off both the app cache and the HTTP cache, so each load goes to the network. The
        // inner class below shadows android.webkit.WebViewClient, so this line creates that
        // subclass.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page can finish after unbind has nulled the views, and returning here avoids
            // touching them.
            if (spinnerImage == null || loadingView == null) {
                return; // View unbound!
            }
            ((AnimationDrawable) spinnerImage.getDrawable()).stop();
            loadingView.setVisibility(View.GONE);
        }
    }

    public interface WebPageViewListener {
        void onCardAction(@StringRes int cardActionRes, String url);
    }
}
