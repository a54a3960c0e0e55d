/*
 * Builds a WebPageFragment whose argument Bundle carries a title and URL (both required) and an
 * optional card action string resource. injectArguments copies these back into the fragment's
 * package-private fields, so the key names must match the put calls.
 */
package com.rensalio.rensonshared.card;

import android.os.Bundle;

public final class WebPageFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public WebPageFragmentBuilder(String title, String url) {
        mArguments.putString("title", title);
        mArguments.putString("url", url);
    }

    public static WebPageFragment newWebPageFragment(String title, String url) {
        return new WebPageFragmentBuilder(title, url)
                .build();
    }

    /**
     * Optional, and can be chained before build; when it is omitted the fragment's cardActionRes
     * stays 0.
     */
    public WebPageFragmentBuilder cardActionRes(int cardActionRes) {
        mArguments.putInt("cardActionRes", cardActionRes);
        return this;
    }

    /**
     * Checks title first, then the optional cardActionRes, then url. A missing Bundle or a missing
     * required key throws IllegalStateException, and any field copied before the failing check
     * keeps its new value. Only the presence of a key is tested, so a null title or url that was
     * put under its key passes.
     */
    public static final void injectArguments(WebPageFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("title")) {
            throw new IllegalStateException("required argument title is not set");
        }
        fragment.title = args.getString("title");
        if (args != null && args.containsKey("cardActionRes")) {
            fragment.cardActionRes = args.getInt("cardActionRes");
        }
        if (!args.containsKey("url")) {
            throw new IllegalStateException("required argument url is not set");
        }
        fragment.url = args.getString("url");
    }

    public WebPageFragment build() {
        WebPageFragment fragment = new WebPageFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Gives an existing subclass instance the same arguments and returns it with its concrete
     * type.
     */
    public <F extends WebPageFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
