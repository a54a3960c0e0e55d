/*
 * Feeds menu options into a RecyclerView, one MenuOptionView per option, and tracks which option
 * is highlighted. Each holder gets an inner listener that forwards clicks to the listener the
 * fragment sets, so that listener can be set or replaced after holders exist. Selection is
 * compared by reference when binding, but positions to refresh are found with equals.
 */
package com.rensalio.rensonshared.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.MenuOption;

import java.util.Collection;
import java.util.List;

public class MenuOptionsAdapter extends RecyclerView.Adapter<MenuOptionsAdapter.MenuOptionViewHolder> {
  private final Context context;

  private List<MenuOption> options;
  private MenuOptionViewListener menuOptionViewListener;

  private MenuOption selectedOption;

  MenuOptionsAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.getSize(options);
  }

  @Override
  public void onBindViewHolder(MenuOptionViewHolder holder, int position) {
    MenuOption menuOption = getItem(position);
    holder.menuOptionView.setMenuOption(menuOption);
    holder.menuOptionView.setSelected(menuOption == selectedOption);
  }

  @Override
  public MenuOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MenuOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_menu_options, parent, false),
        new OptionViewListener());
  }

  public void notifyMenuOptionChanged(MenuOption menuOption) {
    notifyItemChanged(getPosition(menuOption));
  }

  void setMenuOptions(Collection<MenuOption> options) {
    // Replaces the whole list and redraws every row; the current selection is kept and re-matched
    // by reference on rebind.
    this.options = CollectionUtils.asList(options);
    notifyDataSetChanged();
  }

  void setMenuOptionViewListener(MenuOptionViewListener menuOptionViewListener) {
    this.menuOptionViewListener = menuOptionViewListener;
  }

  void setSelectedMenuOption(MenuOption selectedOption) {
    // The old row is refreshed before the field is replaced and the new row after, so both redraw
    // with the new highlight: moving the selection from index 2 to index 5 rebinds rows 2 and 5.
    notifyItemChanged(getPosition(this.selectedOption));
    this.selectedOption = selectedOption;
    notifyItemChanged(getPosition(this.selectedOption));
  }

  private MenuOption getItem(int position) {
    return options.get(position);
  }

  private int getPosition(MenuOption menuOption) {
    // Returns NO_POSITION when there is no list or no option; indexOf gives -1 for an option that
    // is not in the list.
    return options == null || menuOption == null ? RecyclerView.NO_POSITION : options.indexOf(menuOption);
  }

  interface MenuOptionViewListener {
    void onMenuOptionClick(MenuOptionView menuOptionView, MenuOption menuOption);
  }

  static class MenuOptionViewHolder extends RecyclerView.ViewHolder {
    MenuOptionView menuOptionView;

    private final MenuOptionViewListener menuOptionViewListener;

    MenuOptionViewHolder(View itemView, MenuOptionViewListener menuOptionViewListener) {
      super(itemView);

      this.menuOptionViewListener = menuOptionViewListener;

      ButterKnife.bind(this, itemView);
    }

    @OnClick
    void onClick(View view) {
      menuOptionViewListener.onMenuOptionClick(menuOptionView, menuOptionView.getMenuOption());
    }
  }

  private class OptionViewListener implements MenuOptionViewListener {
    @Override
    public void onMenuOptionClick(MenuOptionView menuOptionView, MenuOption menuOption) {
      // Clicks that arrive before a listener is set are dropped.
      if (menuOptionViewListener != null) {
        menuOptionViewListener.onMenuOptionClick(menuOptionView, menuOption);
      }
    }
  }
}
