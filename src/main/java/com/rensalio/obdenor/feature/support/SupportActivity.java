/*
 * Hosts the support screens as a menu activity, starting with a SupportFragment and acting as the
 * listener for each child fragment. Child callbacks become detail cards, full fragments, browser
 * intents or an intro restart. Error selections, FAQ questions, solutions and log files open as
 * cards, while device error lists and FAQs open as full fragments. Device error updates are passed
 * to the SupportFragment when it is on screen, and losing the device closes the screens that show
 * device errors. Clicks on the title text go to the SupportFragment's debug click counter.
 */
package com.rensalio.obdenor.feature.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.mvp.anim.AnimationType;
import com.rensalio.obdenor.R;
import com.rensalio.obdenor.feature.base.availability.AvailabilityMvpView;
import com.rensalio.obdenor.feature.base.availability.AvailabilityViewListener;
import com.rensalio.obdenor.feature.support.debug.DebugFragmentBuilder;
import com.rensalio.obdenor.feature.support.errordetails.ErrorDetailsFragment;
import com.rensalio.obdenor.feature.support.errordetails.ErrorDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.support.errors.DeviceErrorsFragment;
import com.rensalio.obdenor.feature.support.errors.DeviceErrorsFragmentBuilder;
import com.rensalio.obdenor.feature.support.faq.FAQFragmentBuilder;
import com.rensalio.obdenor.feature.support.global.SupportFragment;
import com.rensalio.obdenor.feature.support.global.SupportFragmentBuilder;
import com.rensalio.obdenor.feature.support.question.QuestionFragmentBuilder;
import com.rensalio.obdenor.intro.IntroActivity;
import com.rensalio.obdenor.menu.Menu;
import com.rensalio.obdenor.menu.MenuActivity;
import com.rensalio.rensonshared.card.WebPageFragment;
import com.rensalio.rensonshared.card.WebPageFragmentBuilder;
import com.rensalio.rensonshared.feature.errors.details.SolutionsViewListener;
import com.rensalio.rensonshared.feature.errors.solution.SolutionDetailsFragment;
import com.rensalio.rensonshared.feature.errors.solution.SolutionDetailsFragmentBuilder;
import com.rensalio.rensonshared.feature.support.debug.BaseDebugFragment;
import com.rensalio.rensonshared.feature.support.faq.BaseFAQFragment;
import com.rensalio.rensonshared.model.MenuOption;
import com.rensalio.rensonshared.model.device.ErrorWrapper;
import com.rensalio.rensonshared.util.LocaleUtils;
import com.rensalio.ui.util.ResourcesUtils;
import com.rensalio.ui.widget.GravityToast;
import com.obdenor.rensonlib.DeviceAvailability;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.ErrorSolution;
import com.obdenor.rensonlib.FaqItem;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class SupportActivity extends MenuActivity implements AvailabilityViewListener,
    BaseDebugFragment.DebugViewListener, DeviceErrorsFragment.ErrorsViewListener, BaseFAQFragment.FAQViewListener,
    SolutionsViewListener, SupportFragment.SupportViewListener, WebPageFragment.WebPageViewListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupTitleText();
  }

  /**
   * The base class handles the change first. The new errors then reach the SupportFragment only
   * while it is the current fragment, and other fragments get nothing from here.
   */
  @Override
  public void deviceErrorsChanged(Collection<DeviceGenericError> deviceErrors) {
    super.deviceErrorsChanged(deviceErrors);

    Fragment fragment = getCurrentFragment();
    if (fragment instanceof SupportFragment) {
      ((SupportFragment) fragment).refreshDeviceErrors(deviceErrors);
    }
  }

  @Override
  protected MenuOption getMenuOption() {
    return Menu.SUPPORT;
  }

  /**
   * Runs for a fresh view state: it adds the root SupportFragment to the container and updates the
   * toolbar for that fragment.
   */
  @Override
  public void onNewViewStateInstance() {
    SupportFragment fragment = new SupportFragmentBuilder().build();
    fragmentTransactionStarter.addFragment(this, getContainerViewId(), fragment);

    super.refreshToolbar(fragment);
  }

  @Override
  public void deviceAvailabilityChanged(AvailabilityMvpView view, DeviceAvailability deviceAvailability) {
    // Only UNAVAILABLE is acted on, and only when it comes from one of the three screens that show
    // device error data; other views and states are ignored.
    if (deviceAvailability == DeviceAvailability.UNAVAILABLE) {
      if (view instanceof ErrorDetailsFragment
          || view instanceof DeviceErrorsFragment
          || view instanceof SolutionDetailsFragment) {
        GravityToast.makeCenteredText(this, R.string.device_unavailable, Toast.LENGTH_SHORT).show();

        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry at once, so no
        // device-dependent screen is left on top.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
    }
  }

  @Override
  public void showLogFile(File logFile) {
    showCardFragment(new WebPageFragmentBuilder(
        logFile.getName(),
        "file:///" + logFile.getAbsolutePath()
    )
        .cardActionRes(R.string.share)
        .build()
    );
  }

  // SUPPORT
  // region Support

  @Override
  public void selectError(ErrorWrapper errorWrapper) {
    // Errors without a timestamp are dropped without a message. The builder takes the time as
    // epoch milliseconds, which ErrorDetailsFragment formats for display.
    Date timestamp = errorWrapper.getTimestamp();
    if (timestamp != null) {
      showCardFragment(new ErrorDetailsFragmentBuilder(errorWrapper, timestamp.getTime()).build());
    }
  }

  @Override
  public void selectQuestion(FaqItem faqItem) {
    showCardFragment(new QuestionFragmentBuilder(faqItem).build());
  }

  @Override
  public void selectSolution(ErrorSolution errorSolution) {
    showCardFragment(new SolutionDetailsFragmentBuilder(errorSolution).build());
  }

  @Override
  public void contactObdenor() {
    Locale locale = LocaleUtils.getLocale(this, true);
    String localeStr = locale.toString();

    // URL's use a hyphen for the language-country part: "nl-BE", not "nl_BE"
    String correctUrlFormat = localeStr.replaceAll("_", "-");

    // URL's should also be lowercase
    correctUrlFormat = correctUrlFormat.toLowerCase();

    // For a locale printed as "nl_BE", the steps above give "nl-be", which is filled into the
    // url_contact string and opened through openUrl.
    openUrl(R.string.contact_title, getString(R.string.url_contact, correctUrlFormat));
  }

  @Override
  public void showDebugAccessible(boolean debugAccessible) {
    // The title is clickable only while debug access is not granted.
    titleText.setClickable(!debugAccessible);
  }

  @Override
  public void showDebugLogs(Collection<String> logs) {
    showCardFragment(new DebugFragmentBuilder(CollectionUtils.asArrayList(logs)).build());
  }

  @Override
  public void showDeviceErrors(Collection<DeviceGenericError> errors) {
    // A null collection becomes an empty set, so the errors fragment always receives a collection.
    showFragment(new DeviceErrorsFragmentBuilder(
        errors == null ? Collections.emptySet() : errors
    ).build());
  }

  @Override
  public void showFrequentlyAskedQuestion() {
    showFragment(new FAQFragmentBuilder().build());
  }

  @Override
  public void showIntroAgain() {
    activityIntentStarter.showActivity(this, IntroActivity.class, AnimationType.FADE, AnimationType.FADE);
  }

  @Override
  public void visitMyLioPortal() {
    openUrl(R.string.support_lio_portal, getString(R.string.url_lio_portal));
  }

  /**
   * Opens the URL in an external app when one resolves ACTION_VIEW. Otherwise the same URL is
   * shown in a web page card titled from titleRes.
   */
  private void openUrl(int titleRes, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

    if (intent.resolveActivity(getPackageManager()) == null) {
      // No app to handle the URL, show it in a WebView instead

      showCardFragment(new WebPageFragmentBuilder(
          ResourcesUtils.getString(this, titleRes),
          url
      ).build());
    } else { // Ok
      startActivity(intent);
    }
  }

  // endregion

  // OTHER
  // region Other

  private void setupTitleText() {
    titleText.setOnClickListener(new TitleClickListener());
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returns false, so no menu item click is consumed here.
    return false;
  }

  // endregion

  @Override
  public void onCardAction(int cardActionRes, String cardActionValue) {
    // Only the share action on a file-scheme card value, as built in showLogFile, is handled;
    // other card actions are ignored.
    if (cardActionRes == R.string.share && cardActionValue.startsWith("file:///")) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      // The path is taken back out of the URI and exposed as a content URI through the
      // FileProvider whose authority is the file_provider string, instead of passing a raw file
      // URI to another app.
      intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
          this,
          getString(R.string.file_provider),
          new File(Uri.parse(cardActionValue).getPath())
      ));
      // The text type with a wildcard subtype lets any app that accepts text offer to receive the
      // file.
      intent.setType("text/*");

      startActivity(Intent.createChooser(intent, null));
    }
  }

  //region Internal classes

  private class TitleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      // Only the SupportFragment counts title clicks; on any other screen a click does nothing.
      Fragment fragment = getCurrentFragment();
      if (fragment instanceof SupportFragment) {
        ((SupportFragment) fragment).countClickForDebug();
      }
    }
  }

  //endregion
}
