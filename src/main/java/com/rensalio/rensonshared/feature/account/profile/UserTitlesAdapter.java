/*
 * Supplies UserTitle entries to an AdapterView, one inflated row per title showing the text the
 * title resolves with the context. setUserTitles swaps in a new list and asks the view to redraw.
 * getView reuses a recycled row only when its tag carries a holder. Each new
 * UserTitleItemViewHolder binds its fields and stores itself in that tag.
 */
package com.rensalio.rensonshared.feature.account.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.account.UserTitle;

import java.util.Collection;
import java.util.List;

class UserTitlesAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Stays null until setUserTitles is first called, so getItem needs that call first.
     */
    private List<UserTitle> userTitles;

    UserTitlesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return CollectionUtils.getSize(userTitles);
    }

    @Override
    public UserTitle getItem(int i) {
        return userTitles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids don't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserTitleItemViewHolder holder;
        // A recycled view without a tag gets a fresh row, because there is no holder to read back
        // from it.
        if (convertView == null || convertView.getTag() == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_user_titles, parent, false);
            holder = new UserTitleItemViewHolder(view);
        } else {
            holder = (UserTitleItemViewHolder) convertView.getTag();
        }
        // Reused rows always get their text reset here, so stale titles from a recycled row are
        // overwritten.
        holder.titleText.setText(getItem(position).getText(context));
        return holder.itemView;
    }

    void setUserTitles(Collection<UserTitle> userTitles) {
        this.userTitles = CollectionUtils.asList(userTitles);
        notifyDataSetChanged();
    }

    static class UserTitleItemViewHolder {
        private final View itemView;

        TextView titleText;

        private UserTitleItemViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Putting the holder in the tag is what lets getView cast convertView.getTag() back to
            // a holder on reuse.
            itemView.setTag(this);
        }
    }
}
