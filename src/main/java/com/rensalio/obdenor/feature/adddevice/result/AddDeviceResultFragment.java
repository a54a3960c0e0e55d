/*
 * Shows the outcome of adding a device. In the success state it offers a continue button. In the
 * failure state the image, subtitle and retry label depend on whether adding or calibration
 * failed. The two boolean arguments set the layout in onViewCreated and are passed on to the host
 * context, which must implement ResultViewListener, when the reasons item, the retry button or the
 * continue button is clicked. Between detach and the next attach, clicks go to a listener that
 * does nothing. createPresenter reads the component built in injectDependencies, so
 * injectDependencies has to run first.
 */
package com.rensalio.obdenor.feature.adddevice.result;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rensalio.mvp.fragment.BaseMvpFragment;
import com.rensalio.obdenor.R;

@FragmentWithArgs
public class AddDeviceResultFragment extends BaseMvpFragment<AddDeviceResultView, AddDeviceResultPresenter> implements AddDeviceResultView {

    /**
     * Listener that does nothing, used whenever no host is attached, so the click handlers never
     * call through a null reference.
     */
    private static ResultViewListener dummyViewListener = new ResultViewListener() {

        @Override
        public void seeReasons(boolean deviceNotAdded, boolean deviceNotCalibrated) {

        }

        @Override
        public void retry() {

        }

        @Override
        public void _continue() {

        }
    };

    @Arg
    boolean notAdded;

    @Arg
    boolean notCalibrated;

    @BindView(R.id.text_subtitle)
    TextView subtitleText;

    @BindView(R.id.image_result)
    ImageView resultImage;

    @BindView(R.id.button_continue)
    Button continueButton;

    @BindView(R.id.view_failed)
    View failedView;

    @BindView(R.id.button_failed)
    Button failedButton;

    private AddDeviceResultComponent addDeviceResultComponent;

    private ResultViewListener resultViewListener = dummyViewListener;

    public interface ResultViewListener {

        void seeReasons(boolean deviceNotAdded, boolean deviceNotCalibrated);

        void retry();

        void _continue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host context does not implement
        // ResultViewListener.
        resultViewListener = (ResultViewListener) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Either flag selects the failure state, and notCalibrated outranks notAdded for the text,
        // image and button label. For example, notAdded=true with notCalibrated=true shows the cog
        // image and the refresh label, while notAdded=true with notCalibrated=false shows the
        // close icon and the try-again label.
        if (notAdded || notCalibrated) {
            subtitleText.setText(notCalibrated ? R.string.add_device_result_subtitle_not_calibrated : R.string.add_device_result_subtitle_not_added);
            resultImage.setImageResource(notCalibrated ? R.drawable.img_hb_cog : R.drawable.ic_close);
            continueButton.setVisibility(View.GONE);
            failedView.setVisibility(View.VISIBLE);
            failedButton.setText(notCalibrated ? R.string.refresh : R.string.try_again);
        } else {
            subtitleText.setText(R.string.add_device_result_subtitle_added);
            resultImage.setImageResource(R.drawable.ic_check);
            continueButton.setVisibility(View.VISIBLE);
            failedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Putting back the no-op listener drops the reference to the detached host, and any late
        // clicks do nothing.
        resultViewListener = dummyViewListener;
    }

    @OnClick(R.id.view_simple_item)
    void onReasons() {
        // Both flags are passed on unchanged, so the host can decide which reasons apply.
        resultViewListener.seeReasons(notAdded, notCalibrated);
    }

    @OnClick(R.id.button_failed)
    void onRetry() {
        resultViewListener.retry();
    }

    @OnClick(R.id.button_continue)
    void onContinue() {
        resultViewListener._continue();
    }

    @Override
    public AddDeviceResultPresenter createPresenter() {
        // Throws NullPointerException if injectDependencies has not yet set the component.
        return addDeviceResultComponent.presenter();
    }

    @Override
    public void injectDependencies() {
        // Each fragment instance gets its own component, and so its own presenter.
        addDeviceResultComponent = DaggerAddDeviceResultComponent.create();
        addDeviceResultComponent.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_device_result;
    }

    @Override
    public boolean isDeviceNotAdded() {
        return notAdded;
    }

    @Override
    public boolean isDeviceNotCalibrated() {
        return notCalibrated;
    }
}
