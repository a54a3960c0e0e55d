/*
 * Shows the menu screen: a profile header for the current account and a list of menu options,
 * driven by a presenter and backed by a view state. Creating the view builds the list and loads
 * the options. A new view state loads the account and notifies the host. The attached Context must
 * implement MenuViewListener, which receives login, account-settings and option-selection
 * requests. The account and the selection are written into the view state before they are drawn.
 */
package com.rensalio.rensonshared.menu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.rensalio.mvp.fragment.BaseMvpViewStateFragment;
import com.rensalio.rensonshared.R;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.account.Account;

import java.util.Collection;

@SuppressWarnings("ResultOfMethodCallIgnored")
public abstract class BaseMenuFragment<V extends BaseMenuView, P extends BaseMenuPresenter<V>, S extends BaseMenuViewState<V>> extends
    BaseMvpViewStateFragment<V, P, S> implements BaseMenuView {
  /**
   * No-op listener used while the fragment is detached, so callbacks made before onAttach or after
   * onDetach do nothing.
   */
  private static MenuViewListener dummyViewListener = new MenuViewListener() {
    @Override
    public void onViewStateCreated(BaseMenuFragment menuFragment) {
    }

    @Override
    public void showLogin() {
    }

    @Override
    public void showAccountSettings(Account account) {
    }

    @Override
    public void selectMenuOption(MenuOption menuOption) {
    }
  };

  RecyclerView menuOptionsRecycler;
  UserProfileView userProfileView;

  protected MenuOptionsAdapter menuOptionsAdapter;

  private MenuViewListener menuViewListener = dummyViewListener;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The cast throws ClassCastException if the host Context does not implement MenuViewListener,
    // so every host must implement it.
    menuViewListener = (MenuViewListener)context;
  }

  @CallSuper
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The adapter must exist before loadMenuOptions, because the presenter answers at once through
    // showMenuOptions, which writes into the adapter.
    setupMenuOptionsRecycler();
    presenter.loadMenuOptions();
  }

  @CallSuper
  @Override
  public void onDetach() {
    super.onDetach();

    menuViewListener = dummyViewListener;
  }

  @Override
  public final int getLayoutRes() {
    return R.layout.fragment_menu;
  }

  @Override
  public final void onNewViewStateInstance() {
    // Asks the presenter for the account, which comes back through showAccount, then hands this
    // fragment to the host.
    presenter.loadAccount(getContext());

    menuViewListener.onViewStateCreated(this);
  }

  @Override
  public final void showAccount(Account account) {
    viewState.setAccount(account);
    // A null account means nobody is logged in: the header falls back to its placeholder, and a
    // later tap leads to login.
    if (account == null) {
      userProfileView.reset();
    } else {
      userProfileView.setInitials(account.getInitials());
      userProfileView.setTitleText(String.format("%s %s", account.getName(), account.getSurname()));
      userProfileView.setValueText(account.getCompanyName());
    }
  }

  @Override
  public final void showMenuOptions(Collection<MenuOption> options) {
    menuOptionsAdapter.setMenuOptions(options);
  }

  @Override
  public final void showSelection(MenuOption option) {
    viewState.setSelectedMenuOption(option);
    menuOptionsAdapter.setSelectedMenuOption(option);
  }

  @OnClick(R.id.view_user_profile)
  protected void onUserProfile() {
    // Reads the account that showAccount stored; null sends the host to login, and anything else
    // goes to that account's settings.
    if (viewState.account == null) {
      menuViewListener.showLogin();
    } else {
      menuViewListener.showAccountSettings(viewState.account);
    }
  }

  private void setupMenuOptionsRecycler() {
    menuOptionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    menuOptionsRecycler.setHasFixedSize(true);

    menuOptionsAdapter = new MenuOptionsAdapter(getContext());
    menuOptionsAdapter.setMenuOptionViewListener(new MenuOptionViewListener());
    menuOptionsRecycler.setAdapter(menuOptionsAdapter);
  }

  public interface MenuViewListener {
    void onViewStateCreated(BaseMenuFragment menuFragment);

    void showLogin();

    void showAccountSettings(Account account);

    void selectMenuOption(MenuOption menuOption);
  }

  private class MenuOptionViewListener implements MenuOptionsAdapter.MenuOptionViewListener {
    @Override
    public void onMenuOptionClick(MenuOptionView view, MenuOption menuOption) {
      showSelection(menuOption);
      menuViewListener.selectMenuOption(menuOption);
    }
  }
}
