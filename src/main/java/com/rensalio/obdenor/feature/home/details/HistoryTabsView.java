/*
 * Shows two selectable tabs, day and week, that choose a history time span and report each change
 * to a listener. Layout attributes can preselect the span and the pollution level whose color
 * paints the selected tab's rounded background. Each tab carries its HistoryTimeSpan as its view
 * tag, and the click handler reads that tag back, so setupTabs must run before any click is
 * handled. The selected state of each tab decides, through a state list drawable, whether its
 * colored background shows.
 */
package com.rensalio.obdenor.feature.home.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.util.DataMappingUtils;
import com.obdenor.rensonlib.HistoryTimeSpan;
import com.obdenor.rensonlib.PollutionLevel;

public class HistoryTabsView extends BaseFrameLayout {

    @BindView(R.id.text_day)
    TextView dayText;
    @BindView(R.id.text_week)
    TextView weekText;

    private HistoryTabsViewListener historyTabsViewListener;

    public HistoryTabsView(Context context) {
        super(context);
    }

    public HistoryTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HistoryTabsView);
            // Attribute index 0 is read as an ordinal of HistoryTimeSpan and index 1 as an ordinal
            // of PollutionLevel. A missing attribute defaults to 0, the first constant, and a
            // value outside the enum's range throws ArrayIndexOutOfBoundsException. Without attrs,
            // neither tab is selected and neither tab gets a background.
            setHistoryTimeSpan(HistoryTimeSpan.values()[typedArray.getInt(0, 0)]);
            setPollutionLevel(PollutionLevel.values()[typedArray.getInt(1, 0)]);
            typedArray.recycle();
        }

        setupTabs();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_history_tabs;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Both tabs get the day tab's measured height, and setPollutionLevel halves that height
        // for the corner radius of any later background.
        dayText.getLayoutParams().height = dayText.getMeasuredHeight();
        weekText.getLayoutParams().height = dayText.getMeasuredHeight();
    }

    @OnClick({R.id.text_day, R.id.text_week})
    void onTabClick(View view) {
        // Clicking the tab that is already selected does nothing, so the listener only hears real
        // changes.
        if (view.isSelected()) {
            return;
        }
        // The tag comes from setupTabs, and an untagged tab would yield null here.
        HistoryTimeSpan historyTimeSpan = (HistoryTimeSpan)view.getTag();
        setHistoryTimeSpan(historyTimeSpan);
        if (historyTabsViewListener != null) {
            historyTabsViewListener.onHistoryTimeSpanChanged(this, historyTimeSpan);
        }
    }

    void setHistoryTabsViewListener(HistoryTabsViewListener historyTabsViewListener) {
        this.historyTabsViewListener = historyTabsViewListener;
    }

    void setHistoryTimeSpan(HistoryTimeSpan historyTimeSpan) {
        // A span other than DAY or WEEK, including null, leaves both tabs unselected.
        dayText.setSelected(historyTimeSpan == HistoryTimeSpan.DAY);
        weekText.setSelected(historyTimeSpan == HistoryTimeSpan.WEEK);
    }

    void setPollutionLevel(PollutionLevel pollutionLevel) {
        // Each tab gets its own drawable with a corner radius of half its current layout height,
        // so a 48 px tab gets a 24 px radius and fully rounded ends.
        for (View view : new View[]{ dayText, weekText }) {
            view.setBackground(
                new HistoryTabDrawable(
                    DataMappingUtils.getColorForPollutionLevel(getContext(), pollutionLevel),
                    view.getLayoutParams().height / 2));
        }
    }

    private void setupTabs() {
        dayText.setTag(HistoryTimeSpan.DAY);
        weekText.setTag(HistoryTimeSpan.WEEK);
    }

    public interface HistoryTabsViewListener {

        void onHistoryTimeSpanChanged(HistoryTabsView view, HistoryTimeSpan historyTimeSpan);
    }

    private class HistoryTabDrawable extends StateListDrawable {

        private HistoryTabDrawable(int color, int cornerRadius) {
            GradientDrawable selectedDrawable = new GradientDrawable();
            selectedDrawable.setShape(GradientDrawable.RECTANGLE);
            selectedDrawable.setColor(color);
            selectedDrawable.setCornerRadius(cornerRadius);
            // StateListDrawable uses the first state that matches, so the selected state must be
            // added before the wildcard. The wildcard matches every state and draws nothing.
            addState(new int[]{ android.R.attr.state_selected }, selectedDrawable);
            addState(StateSet.WILD_CARD, new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
