/*
 * A list row that shows one file's name and its size in readable units, inflated from
 * view_log_file_item, and that keeps the file for click handlers.
 */
package com.rensalio.rensonshared.feature.support.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class LogFileItemView extends BaseFrameLayout {

    TextView titleText;
    TextView sizeText;

    private File file;

    public LogFileItemView(Context context) {
        super(context);
    }

    public LogFileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogFileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public int getLayoutRes() {
        return R.layout.view_log_file_item;
    }

    File getFile() {
        return file;
    }

    /**
     * Rebinds the texts at once, so titleText and sizeText must already be bound and file must not
     * be null.
     */
    void setFile(File file) {
        this.file = file;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        titleText.setText(file.getName());
        // The size is read from disk each time a row is bound, and it is 0 if the file has gone;
        // byteCountToDisplaySize rounds down to whole units, so 1536 bytes shows as 1 KB.
        sizeText.setText(FileUtils.byteCountToDisplaySize(file.length()));
    }
}
