/*
 * Supplies a horizontal row of profile items for a RecyclerView, splitting the parent's width
 * evenly among them. The fragment pushes in the list, the tint colour and the selected profile
 * through the setters, and each setter triggers the rebinding it needs. onBindViewHolder applies
 * all three to a ProfileItemView. Clicks come back through ProfileItemViewListener, carrying the
 * profile at the holder's current position.
 */
package com.rensalio.obdenor.feature.home.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.obdenor.R;
import com.obdenor.rensonlib.ProfileType;

import java.util.Collection;
import java.util.List;

class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileItemViewHolder> {

    private final Context context;

    private int tintColor;
    private List<ProfileType> profiles;
    private ProfileType selectedProfile;
    private ProfileItemViewListener profileItemViewListener;

    ProfilesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ProfileItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View profileView = LayoutInflater.from(context).inflate(R.layout.recycler_item_profiles, parent, false);
        // Each item gets an equal share of the parent's measured width. For example, a 1080 px
        // parent with 4 profiles gives 270 px per item, so all items fill the row side by side.
        profileView.getLayoutParams().width = parent.getMeasuredWidth() / getItemCount();
        return new ProfileItemViewHolder(profileView);
    }

    @Override
    public void onBindViewHolder(ProfileItemViewHolder holder, int position) {
        ProfileType profile = getItem(position);
        holder.profileItemView.setProfileType(profile);
        // Profiles are compared by identity, which is exact for enum constants such as
        // ProfileType.
        holder.profileItemView.setSelected(profile == selectedProfile);
        holder.profileItemView.setTintColor(tintColor);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.getSize(profiles);
    }

    ProfileType getSelectedProfile() {
        return selectedProfile;
    }

    void setProfileItemViewListener(ProfileItemViewListener profileItemViewListener) {
        this.profileItemViewListener = profileItemViewListener;
    }

    void setProfiles(Collection<ProfileType> profiles) {
        this.profiles = CollectionUtils.asList(profiles);
        notifyDataSetChanged();
    }

    void setSelectedProfile(ProfileType selectedProfile) {
        // Both the old and the new position are refreshed, so the previous item loses its
        // highlight and the new one gains it. The old position must be looked up before the field
        // is overwritten.
        notifyItemChanged(getPosition(this.selectedProfile));
        this.selectedProfile = selectedProfile;
        notifyItemChanged(getPosition(this.selectedProfile));
    }

    void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        notifyDataSetChanged();
    }

    private ProfileType getItem(int position) {
        return profiles.get(position);
    }

    private int getPosition(ProfileType profile) {
        // Returns NO_POSITION when no list is loaded or no profile is given; indexOf likewise
        // gives -1 for a profile that is not in the list.
        if (profiles == null || profile == null) {
            return RecyclerView.NO_POSITION;
        }
        return profiles.indexOf(profile);
    }

    public interface ProfileItemViewListener {

        void onProfileClick(ProfileItemView itemView, ProfileType profile);
    }

    class ProfileItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_profile_item)
        ProfileItemView profileItemView;

        private ProfileItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        void onClick(View view) {
            // getAdapterPosition can be NO_POSITION while the holder is being removed or the data
            // is changing, and in that case the click is ignored.
            int position = getAdapterPosition();
            if (profileItemViewListener != null && position != RecyclerView.NO_POSITION) {
                profileItemViewListener.onProfileClick(profileItemView, getItem(position));
            }
        }
    }
}
