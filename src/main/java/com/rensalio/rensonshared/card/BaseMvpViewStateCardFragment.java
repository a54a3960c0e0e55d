/*
 * Puts view-state MVP fragments inside a shared card frame with a title, a close button and one
 * action that is either an image or text. onCreateView inflates the frame, binds its views and
 * listeners, then inflates the subclass's content into the card area. onViewCreated applies the
 * title, decides the action's form and widens the title margins so the text stays clear of the
 * buttons. When the card has input fields the window switches to resize mode for the life of the
 * view and is restored in onDestroyView. close() ends in the host's CardViewListener.
 */
package com.rensalio.rensonshared.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import icepick.State;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.mvp.presenter.BaseMvpPresenter;
import com.rensalio.mvp.viewstate.BaseMvpViewState;
import com.rensalio.rensonshared.R;
import com.rensalio.ui.util.ResourcesUtils;

public abstract class BaseMvpViewStateCardFragment<V extends MvpView, P extends BaseMvpPresenter<V>, VS extends BaseMvpViewState<V>>
        extends BaseMvpViewStateFragment<V, P, VS> implements CardView {

    /**
     * Holds the window's soft input mode from before this card changed it; onDestroyView writes it
     * back, and the Icepick companion class keeps it in saved state.
     */
    @State
    int softInputMode;

    private View rootView, closeButton;
    private TextView titleText, actionText;
    private ImageView actionImage;

    /**
     * A shared no-op listener covers the time before attach and after detach, so onClose needs no
     * null check.
     */
    private CardViewListener cardViewListener = dummyViewListener;

    private static CardViewListener dummyViewListener = new CardViewListener() {
        @Override
        public void closeCard() {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException on attach unless the host context implements CardViewListener.
        cardViewListener = (CardViewListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (hasInputFields()) {
            // Captured before the switch so onDestroyView restores the mode the activity really
            // had.
            softInputMode = getActivity().getWindow().getAttributes().softInputMode;
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The listeners are set on these fields, so binding has to happen first.
        assignChildViews(view);
        addClickListeners();

        // With the card area as root, the subclass layout is attached inside the frame rather than
        // returned on its own.
        inflater.inflate(getCardLayoutRes(), (ViewGroup) view.findViewById(R.id.view_card));

        return view;
    }

    @Override
    @Deprecated
    public final int getLayoutRes() {
        return R.layout.fragment_card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText.setText(getCardTitle(getContext()));

        // refreshAction sets the visibility that setupTitleText reads, so it has to come first.
        refreshAction();
        setupTitleText();
    }

    @Override
    public void onDestroyView() {
        if (hasInputFields()) {
            getActivity().getWindow().setSoftInputMode(softInputMode);
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // If a delayed close fires after detachment, it reaches this no-op listener and not the
        // old host.
        cardViewListener = dummyViewListener;
    }

    @Override
    public final void close() {
        // Once hideCloseButton has run, close does nothing for every caller, including code.
        if (closeButton.getVisibility() != View.VISIBLE) return;

        if (hasInputFields()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(closeButton.getWindowToken(), 0);

            // After the keyboard is asked to hide, onClose waits 250 ms and is posted through the
            // close button so it runs on the UI thread.
            closeButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClose();
                }
            }, 250);
        }
        else {
            onClose();
        }
    }

    public final void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    protected final void hideCloseButton() {
        this.closeButton.setVisibility(View.INVISIBLE);
    }

    protected void onClose() {
        cardViewListener.closeCard();
    }

    protected final void refreshAction() {
        // What the resource loads as decides the view: a Drawable shows the image, a String shows
        // the text, and any other value hides both. Views are made INVISIBLE, not GONE, so the
        // space stays reserved.
        Object action = ResourcesUtils.getResource(getContext(), getCardActionRes());

        if (action instanceof Drawable) {
            actionImage.setImageDrawable((Drawable) action);
            actionImage.setVisibility(View.VISIBLE);
            actionText.setVisibility(View.INVISIBLE);
        }
        else if (action instanceof String) {
            actionText.setText((String) action);
            actionText.setVisibility(View.VISIBLE);
            actionImage.setVisibility(View.INVISIBLE);
        }
        else {
            actionImage.setVisibility(View.INVISIBLE);
            actionText.setVisibility(View.INVISIBLE);
        }
    }

    private void addClickListeners() {
        // Both action views share one debounced listener, so taps on either reach onCardAction the
        // same way.
        View.OnClickListener actionClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onCardAction();
            }
        };

        actionImage.setOnClickListener(actionClickListener);
        actionText.setOnClickListener(actionClickListener);

        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                close();
            }
        });
    }

    private void assignChildViews(View view) {
        rootView = view.findViewById(R.id.view_root);
        closeButton = view.findViewById(R.id.button_close);
        titleText = view.findViewById(R.id.text_title);
        actionText = view.findViewById(R.id.text_action);
        actionImage = view.findViewById(R.id.image_action);
    }

    // Reserves equal margins on both sides of the title so it stays clear of the buttons
    private void setupTitleText() {
        // Example: close button minimum 48 px and a visible text action minimum 64 px give 64,
        // which is then added to both title margins.
        int maxButtonWidth = closeButton.getMinimumWidth();

        if (actionImage.getVisibility() == View.VISIBLE) {
            maxButtonWidth = Math.max(maxButtonWidth, actionImage.getMinimumWidth());
        }
        else if (actionText.getVisibility() == View.VISIBLE) {
            maxButtonWidth = Math.max(maxButtonWidth, actionText.getMinimumWidth());

            ViewTreeObserver vto = rootView.getViewTreeObserver();
            // The text's real width may exceed its minimum and is only known after the first
            // layout.
            vto.addOnGlobalLayoutListener(new GlobalLayoutListener(maxButtonWidth));
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
        // Changed in place before any layout has happened, so the first pass already applies these
        // margins.
        params.leftMargin += maxButtonWidth;
        params.rightMargin += maxButtonWidth;
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final int maxButtonWidth;

        private GlobalLayoutListener(int maxButtonWidth) {
            this.maxButtonWidth = maxButtonWidth;
        }

        @Override
        public void onGlobalLayout() {
            // Removing itself first keeps the adjustment to one run even though setLayoutParams
            // triggers another layout.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            int width = actionText.getWidth();
            // Example: 90 px measured against 64 reserved adds 26 to each margin; a text no wider
            // than 64 changes nothing.
            if (width > maxButtonWidth) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
                params.leftMargin += width - maxButtonWidth;
                params.rightMargin += width - maxButtonWidth;
                titleText.setLayoutParams(params);
            }
        }
    }
}
