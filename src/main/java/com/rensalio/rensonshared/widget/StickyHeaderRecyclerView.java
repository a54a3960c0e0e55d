/*
 * Frame layout that pairs a RecyclerView with a CardView header whose elevation switches between a
 * default and a sticky level, depending on whether the list has been scrolled away from the top.
 * ScrollListener adds each vertical dy to scrollOffset, and setScrollOffset flips headerState only
 * when the offset crosses zero; that updates the card elevation and notifies the
 * StickyHeaderListener. Most public methods forward to the RecyclerView. In the layout editor, a
 * sample item layout can instead be inflated ten times into a ScrollView, with placeholder text
 * filled in by EditModeViewAdapter.
 */
package com.rensalio.rensonshared.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.IntDef;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.rensalio.mvp.framelayout.BaseFrameLayout;
import com.rensalio.rensonshared.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StickyHeaderRecyclerView extends BaseFrameLayout {
    @IntDef({HEADER_STATE_DEFAULT, HEADER_STATE_STICKY})
    @Retention(RetentionPolicy.SOURCE)
    private @interface StickyHeaderState {}
    public static final int HEADER_STATE_DEFAULT = 0;
    public static final int HEADER_STATE_STICKY = 1;

    @BindView(R.id.view_header)
    CardView headerCard;
    View headerContent;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.scroller_edit_mode)
    ScrollView editModeScroller;
    @BindView(R.id.container_edit_mode_items)
    ViewGroup editModeItemsContainer;

    /**
     * Starts at 0, HEADER_STATE_DEFAULT, which matches the default elevation that init gives the
     * card.
     */
    private int headerState;
    private float headerDefaultElevation;
    private float headerStickyElevation;

    /**
     * Sum of all vertical scroll deltas since the last reset, used as the distance from the top;
     * it is never read back from the RecyclerView.
     */
    private int scrollOffset;

    private StickyHeaderListener stickyHeaderListener;

    public StickyHeaderRecyclerView(Context context) {
        super(context);
    }

    public StickyHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_sticky_header_recycler;
    }

    @Override
    protected void init(@Nullable AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StickyHeaderRecyclerView);
            // Defaults are OVER_SCROLL_ALWAYS, a transparent card, no padding and zero elevations;
            // without attrs none of this runs and both elevations stay 0.
            recyclerView.setOverScrollMode(a.getInt(R.styleable.StickyHeaderRecyclerView_android_overScrollMode, OVER_SCROLL_ALWAYS));
            headerCard.setCardBackgroundColor(a.getColor(R.styleable.StickyHeaderRecyclerView_headerBackgroundColor, Color.TRANSPARENT));
            // One padding value is applied to all four sides of the card content.
            int headerMargin = a.getDimensionPixelSize(R.styleable.StickyHeaderRecyclerView_headerContentPadding, 0);
            headerCard.setContentPadding(headerMargin, headerMargin, headerMargin, headerMargin);
            headerDefaultElevation = a.getDimension(R.styleable.StickyHeaderRecyclerView_headerDefaultElevation, 0f);
            headerCard.setCardElevation(headerDefaultElevation);
            headerStickyElevation = a.getDimension(R.styleable.StickyHeaderRecyclerView_headerStickyElevation, 0f);

            int headerContentViewResId = a.getResourceId(R.styleable.StickyHeaderRecyclerView_headerContentView, 0);
            if (headerContentViewResId != 0) {
                // Inflating with headerCard as the parent but without attaching gives the header
                // the card's layout params; it is then added explicitly.
                headerContent = LayoutInflater.from(getContext()).inflate(headerContentViewResId, headerCard, false);
                headerCard.addView(headerContent);
            }

            if (isInEditMode()) {
                int toolsListItem = a.getResourceId(R.styleable.StickyHeaderRecyclerView_toolsListItem, 0);
                if (toolsListItem != 0) {
                    addEditModeItems(toolsListItem);
                }
            }

            a.recycle();
        }

        // The listener is attached whether or not attrs were given, so the sticky state also works
        // for views created in code.
        recyclerView.addOnScrollListener(new ScrollListener());
    }

    public View getHeaderContent() {
        return headerContent;
    }

    /**
     * Set the header view of this layout. It will replace the previous header view.
     *
     * @param headerContent The view to use as the header view.
     */
    public void setHeaderContent(View headerContent) {
        this.headerContent = headerContent;
        // Every card child is removed, including a header inflated from headerContentView, before
        // the new view is added.
        headerCard.removeAllViews();
        headerCard.addView(headerContent);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setStickyHeaderListener(StickyHeaderListener stickyHeaderListener) {
        this.stickyHeaderListener = stickyHeaderListener;
    }

    /**
     * A public caller may pass the current state again; the elevation is then reapplied and the
     * listener is still notified. setScrollOffset calls this only on a change.
     */
    public void setStickyHeaderState(@StickyHeaderState int headerState) {
        this.headerState = headerState;
        headerCard.setCardElevation(headerState == HEADER_STATE_DEFAULT ? headerDefaultElevation : headerStickyElevation);
        if (stickyHeaderListener != null) {
            stickyHeaderListener.onHeaderStateChanged(this, this.headerState);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void scrollToTop() {
        // The offset is reset directly instead of waiting for scroll deltas, which also returns a
        // sticky header to its default state.
        recyclerView.scrollToPosition(0);
        setScrollOffset(0);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    private void addEditModeItems(@LayoutRes int resId) {
        recyclerView.setVisibility(GONE);
        editModeScroller.setVisibility(VISIBLE);
        // The adapter is driven by hand: for every position it reports, a holder view is created
        // with the container as parent, added to the container and then bound.
        RecyclerView.Adapter<EditModeViewHolder> adapter = new EditModeViewAdapter(resId);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int viewType = adapter.getItemViewType(i);
            EditModeViewHolder holder = adapter.onCreateViewHolder(editModeItemsContainer, viewType);
            editModeItemsContainer.addView(holder.itemView);
            adapter.onBindViewHolder(holder, i);
        }
    }

    private void setScrollOffset(int offset) {
        this.scrollOffset = offset;
        // Only crossings change the state: reaching exactly 0 while sticky goes back to default,
        // and any positive offset while default goes sticky. Scrolling down 30 px and back up 30
        // px goes sticky, then default; negative offsets leave the state unchanged.
        if (scrollOffset == 0 && headerState == HEADER_STATE_STICKY) {
            setStickyHeaderState(HEADER_STATE_DEFAULT);
        } else if (scrollOffset > 0 && headerState == HEADER_STATE_DEFAULT) {
            setStickyHeaderState(HEADER_STATE_STICKY);
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            setScrollOffset(scrollOffset + dy);
        }
    }

    private class EditModeViewAdapter extends RecyclerView.Adapter<EditModeViewHolder> {
        private final int layoutResId;

        private EditModeViewAdapter(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        @Override
        public EditModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            return new EditModeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EditModeViewHolder holder, int position) {
            // Fills the item's TextViews in depth-first order until none is left, prefixing "Sub"
            // once per earlier TextView. For position 2 with three TextViews, the texts are Item
            // 3, SubItem 3 and SubSubItem 3.
            int textOffset = 0;
            TextView textView;
            while ((textView = getTextView(holder.itemView, textOffset)) != null) {
                String text = "Item " + (position + 1);
                for (int i = 0; i < textOffset; i++) {
                    text = "Sub" + text;
                }
                textView.setText(text);
                textOffset++;
            }
        }

        @Override
        public int getItemCount() {
            return 10;
        }

        /**
         * Returns the offset-th TextView under view (zero-based, depth-first), or null. After each
         * child is searched, that child's TextView count is subtracted: for children A (a
         * TextView) and a group holding B and C, offset 2 misses A and drops to 1, then inside the
         * group misses B, drops to 0 and returns C.
         */
        private TextView getTextView(View view, int offset) {
            if (offset < 0) {
                return null;
            }

            if (view instanceof TextView && offset == 0) {
                return (TextView) view;
            }

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    TextView textView = getTextView(childView, offset);
                    if (textView != null) {
                        return textView;
                    }
                    offset -= countTextViews(childView);
                }
            }

            return null;
        }

        private int countTextViews(View view) {
            // A TextView, including subclasses such as Button, counts as one and is not searched
            // further.
            if (view instanceof TextView) {
                return 1;
            }
            int count = 0;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    count += countTextViews(viewGroup.getChildAt(i));
                }
            }
            return count;
        }
    }

    private class EditModeViewHolder extends RecyclerView.ViewHolder {
        private EditModeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface StickyHeaderListener {
        void onHeaderStateChanged(StickyHeaderRecyclerView view, @StickyHeaderState int headerState);
    }
}
