/*
 * Hands an object to the argument-injection routine of the one fragment type whose class it
 * exactly belongs to. The single method reads the target's canonical class name once and compares
 * it in turn against the names of 48 fragment types. On the first match it casts the target to
 * that type, calls the paired builder's static injectArguments, and stops. A target whose class
 * matches none of them is left untouched, with no exception. The class keeps no state of its own,
 * so nothing links one call to the next and no call order is required.
 */
package com.hannesdorfmann.fragmentargs;

import com.rensalio.obdenor.feature.account.email.AccountEmailFragment;
import com.rensalio.obdenor.feature.account.email.AccountEmailFragmentBuilder;
import com.rensalio.obdenor.feature.account.global.AccountFragment;
import com.rensalio.obdenor.feature.account.global.AccountFragmentBuilder;
import com.rensalio.obdenor.feature.account.profile.ProfileFragment;
import com.rensalio.obdenor.feature.account.profile.ProfileFragmentBuilder;
import com.rensalio.obdenor.feature.account.resetpassword.ResetPasswordFragment;
import com.rensalio.obdenor.feature.account.resetpassword.ResetPasswordFragmentBuilder;
import com.rensalio.obdenor.feature.adddevice.AddDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.adddevice.AddDeviceTroubleshooterFragmentBuilder;
import com.rensalio.obdenor.feature.adddevice.connect.ConnectFragment;
import com.rensalio.obdenor.feature.adddevice.connect.ConnectFragmentBuilder;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultFragment;
import com.rensalio.obdenor.feature.adddevice.result.AddDeviceResultFragmentBuilder;
import com.rensalio.obdenor.feature.base.LoadingFragment;
import com.rensalio.obdenor.feature.base.LoadingFragmentBuilder;
import com.rensalio.obdenor.feature.home.dashboard.DashboardFragment;
import com.rensalio.obdenor.feature.home.dashboard.DashboardFragmentBuilder;
import com.rensalio.obdenor.feature.home.details.DetailsFragment;
import com.rensalio.obdenor.feature.home.details.DetailsFragmentBuilder;
import com.rensalio.obdenor.feature.home.manual.ManualModeDialogFragment;
import com.rensalio.obdenor.feature.home.manual.ManualModeDialogFragmentBuilder;
import com.rensalio.obdenor.feature.home.manual.ManualModeFragment;
import com.rensalio.obdenor.feature.home.manual.ManualModeFragmentBuilder;
import com.rensalio.obdenor.feature.home.profile.VentilationProfileFragment;
import com.rensalio.obdenor.feature.home.profile.VentilationProfileFragmentBuilder;
import com.rensalio.obdenor.feature.home.tipmessage.WebFragment;
import com.rensalio.obdenor.feature.home.tipmessage.WebFragmentBuilder;
import com.rensalio.obdenor.feature.home.zone.ZoneFragment;
import com.rensalio.obdenor.feature.home.zone.ZoneFragmentBuilder;
import com.rensalio.obdenor.feature.home.zone.sensors.SensorInfoDialogFragment;
import com.rensalio.obdenor.feature.home.zone.sensors.SensorInfoDialogFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiResultFragment;
import com.rensalio.obdenor.feature.linkwifi.LinkWifiResultFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceFragment;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.linkwifi.link.LinkDeviceTroubleshooterFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksFragment;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksTroubleshooterFragment;
import com.rensalio.obdenor.feature.linkwifi.networks.WifiNetworksTroubleshooterFragmentBuilder;
import com.rensalio.obdenor.feature.linkwifi.password.WifiPasswordFragment;
import com.rensalio.obdenor.feature.linkwifi.password.WifiPasswordFragmentBuilder;
import com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsFragment;
import com.rensalio.obdenor.feature.personalize.zonedetails.PersonalizeZoneDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.personalize.zoneicon.PersonalizeZoneIconFragment;
import com.rensalio.obdenor.feature.personalize.zoneicon.PersonalizeZoneIconFragmentBuilder;
import com.rensalio.obdenor.feature.personalize.zones.PersonalizeZonesFragment;
import com.rensalio.obdenor.feature.personalize.zones.PersonalizeZonesFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceTroubleshooterFragment;
import com.rensalio.obdenor.feature.searchdevice.SearchDeviceTroubleshooterFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.multipledevices.MultipleDevicesFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragment;
import com.rensalio.obdenor.feature.searchdevice.networkreset.NetworkResetFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesFragment;
import com.rensalio.obdenor.feature.searchdevice.nodevices.NoDevicesFragmentBuilder;
import com.rensalio.obdenor.feature.searchdevice.search.SearchFragment;
import com.rensalio.obdenor.feature.searchdevice.search.SearchFragmentBuilder;
import com.rensalio.obdenor.feature.settings.devices.DevicesFragment;
import com.rensalio.obdenor.feature.settings.devices.DevicesFragmentBuilder;
import com.rensalio.obdenor.feature.settings.devices.DevicesUnlinkFragment;
import com.rensalio.obdenor.feature.settings.devices.DevicesUnlinkFragmentBuilder;
import com.rensalio.obdenor.feature.settings.global.SettingsFragment;
import com.rensalio.obdenor.feature.settings.global.SettingsFragmentBuilder;
import com.rensalio.obdenor.feature.settings.installation.InstallationDetailsFragment;
import com.rensalio.obdenor.feature.settings.installation.InstallationDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragment;
import com.rensalio.obdenor.feature.settings.network.NetworkConfigurationFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragment;
import com.rensalio.obdenor.feature.settings.ventilation.schedule.ScheduleFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.sensors.SensorSetupFragment;
import com.rensalio.obdenor.feature.settings.ventilation.sensors.SensorSetupFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.setup.VentilationSetupFragment;
import com.rensalio.obdenor.feature.settings.ventilation.setup.VentilationSetupFragmentBuilder;
import com.rensalio.obdenor.feature.settings.ventilation.timeblock.TimeBlockFragment;
import com.rensalio.obdenor.feature.settings.ventilation.timeblock.TimeBlockFragmentBuilder;
import com.rensalio.obdenor.feature.settings.zones.zonedetails.SettingsZoneDetailsFragment;
import com.rensalio.obdenor.feature.settings.zones.zonedetails.SettingsZoneDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.settings.zones.zoneicon.SettingsZoneIconFragment;
import com.rensalio.obdenor.feature.settings.zones.zoneicon.SettingsZoneIconFragmentBuilder;
import com.rensalio.obdenor.feature.settings.zones.zones.SettingsZonesFragment;
import com.rensalio.obdenor.feature.settings.zones.zones.SettingsZonesFragmentBuilder;
import com.rensalio.obdenor.feature.support.debug.DebugFragment;
import com.rensalio.obdenor.feature.support.debug.DebugFragmentBuilder;
import com.rensalio.obdenor.feature.support.errordetails.ErrorDetailsFragment;
import com.rensalio.obdenor.feature.support.errordetails.ErrorDetailsFragmentBuilder;
import com.rensalio.obdenor.feature.support.errors.DeviceErrorsFragment;
import com.rensalio.obdenor.feature.support.errors.DeviceErrorsFragmentBuilder;
import com.rensalio.obdenor.feature.support.faq.FAQFragment;
import com.rensalio.obdenor.feature.support.faq.FAQFragmentBuilder;
import com.rensalio.obdenor.feature.support.global.SupportFragment;
import com.rensalio.obdenor.feature.support.global.SupportFragmentBuilder;
import com.rensalio.obdenor.feature.support.question.QuestionFragment;
import com.rensalio.obdenor.feature.support.question.QuestionFragmentBuilder;

/**
 * Final and without fields, so a single instance can serve any number of inject calls; all
 * behaviour comes from the fixed chain of name checks inside inject, and the 48 imported fragment
 * and builder pairs are exactly the ones that chain can reach.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * Implements the FragmentArgsInjector contract by dispatching on the runtime class of target,
   * not on its declared type. The target must not be null, because getClass() on null throws a
   * NullPointerException before any check runs. The method returns nothing and signals nothing:
   * the caller cannot tell whether a builder was found, so an unlisted fragment silently gets no
   * arguments injected.
   */
  @Override
  public void inject(Object target) {

    // Read once and reused for every comparison below. For a top-level class, getCanonicalName and
    // getName give the same dotted string, which is what lets it equal the
    // Fragment.class.getName() values. Matching is exact string equality, so a subclass of a
    // listed fragment has a different name and reaches none of the blocks.
    String targetClassName = target.getClass().getCanonicalName();

    // Each check puts the known class name on the left of equals, so the call never runs on a null
    // receiver. getCanonicalName returns null for anonymous and local classes; in that case every
    // equals call here returns false and the method falls through to the end without injecting
    // anything.
    if (SettingsFragment.class.getName().equals(targetClassName)) {
      // The cast relies on the name match just made, and gives the builder's injectArguments the
      // concrete fragment type it takes rather than Object.
      SettingsFragmentBuilder.injectArguments((SettingsFragment) target);
      // Ends the scan at the first match. The 48 names are all distinct, so at most one builder
      // runs per call; without the return, the remaining checks would still run and fail, costing
      // only extra string comparisons.
      return;
    }

    // The chain is not grouped by feature package. Because no two names are equal, the order never
    // changes which builder runs, only how many comparisons come first: a SettingsZonesFragment
    // target is matched on the second comparison, after failing the SettingsFragment check.
    if (SettingsZonesFragment.class.getName().equals(targetClassName)) {
      SettingsZonesFragmentBuilder.injectArguments((SettingsZonesFragment) target);
      return;
    }

    if (DetailsFragment.class.getName().equals(targetClassName)) {
      DetailsFragmentBuilder.injectArguments((DetailsFragment) target);
      return;
    }

    if (SettingsZoneDetailsFragment.class.getName().equals(targetClassName)) {
      SettingsZoneDetailsFragmentBuilder.injectArguments((SettingsZoneDetailsFragment) target);
      return;
    }

    if (AccountFragment.class.getName().equals(targetClassName)) {
      AccountFragmentBuilder.injectArguments((AccountFragment) target);
      return;
    }

    if (SupportFragment.class.getName().equals(targetClassName)) {
      SupportFragmentBuilder.injectArguments((SupportFragment) target);
      return;
    }

    if (DeviceErrorsFragment.class.getName().equals(targetClassName)) {
      DeviceErrorsFragmentBuilder.injectArguments((DeviceErrorsFragment) target);
      return;
    }

    if (VentilationSetupFragment.class.getName().equals(targetClassName)) {
      VentilationSetupFragmentBuilder.injectArguments((VentilationSetupFragment) target);
      return;
    }

    if (DebugFragment.class.getName().equals(targetClassName)) {
      DebugFragmentBuilder.injectArguments((DebugFragment) target);
      return;
    }

    if (NoDevicesFragment.class.getName().equals(targetClassName)) {
      NoDevicesFragmentBuilder.injectArguments((NoDevicesFragment) target);
      return;
    }

    if (WifiNetworksFragment.class.getName().equals(targetClassName)) {
      WifiNetworksFragmentBuilder.injectArguments((WifiNetworksFragment) target);
      return;
    }

    if (LinkDeviceFragment.class.getName().equals(targetClassName)) {
      LinkDeviceFragmentBuilder.injectArguments((LinkDeviceFragment) target);
      return;
    }

    if (NetworkConfigurationFragment.class.getName().equals(targetClassName)) {
      NetworkConfigurationFragmentBuilder.injectArguments((NetworkConfigurationFragment) target);
      return;
    }

    if (ConnectFragment.class.getName().equals(targetClassName)) {
      ConnectFragmentBuilder.injectArguments((ConnectFragment) target);
      return;
    }

    if (DevicesFragment.class.getName().equals(targetClassName)) {
      DevicesFragmentBuilder.injectArguments((DevicesFragment) target);
      return;
    }

    if (SettingsZoneIconFragment.class.getName().equals(targetClassName)) {
      SettingsZoneIconFragmentBuilder.injectArguments((SettingsZoneIconFragment) target);
      return;
    }

    // DashboardFragment shares no prefix rule with the other home fragments; each entry is matched
    // by its full dotted name, including the package, so same-named classes in different packages
    // would not be confused.
    if (DashboardFragment.class.getName().equals(targetClassName)) {
      DashboardFragmentBuilder.injectArguments((DashboardFragment) target);
      return;
    }

    if (LinkWifiResultFragment.class.getName().equals(targetClassName)) {
      LinkWifiResultFragmentBuilder.injectArguments((LinkWifiResultFragment) target);
      return;
    }

    if (ScheduleFragment.class.getName().equals(targetClassName)) {
      ScheduleFragmentBuilder.injectArguments((ScheduleFragment) target);
      return;
    }

    if (AccountEmailFragment.class.getName().equals(targetClassName)) {
      AccountEmailFragmentBuilder.injectArguments((AccountEmailFragment) target);
      return;
    }

    if (WebFragment.class.getName().equals(targetClassName)) {
      WebFragmentBuilder.injectArguments((WebFragment) target);
      return;
    }

    if (AddDeviceTroubleshooterFragment.class.getName().equals(targetClassName)) {
      AddDeviceTroubleshooterFragmentBuilder.injectArguments((AddDeviceTroubleshooterFragment) target);
      return;
    }

    // Dialog fragments go through the same path as every other entry; nothing in this method
    // treats SensorInfoDialogFragment differently from a plain fragment.
    if (SensorInfoDialogFragment.class.getName().equals(targetClassName)) {
      SensorInfoDialogFragmentBuilder.injectArguments((SensorInfoDialogFragment) target);
      return;
    }

    if (ManualModeFragment.class.getName().equals(targetClassName)) {
      ManualModeFragmentBuilder.injectArguments((ManualModeFragment) target);
      return;
    }

    if (PersonalizeZoneDetailsFragment.class.getName().equals(targetClassName)) {
      PersonalizeZoneDetailsFragmentBuilder.injectArguments((PersonalizeZoneDetailsFragment) target);
      return;
    }

    // To support a new fragment type, import it with its builder and add a block of the same
    // shape, with its own return, anywhere before the final check. Forgetting the block leaves
    // that fragment's arguments uninjected with no error from this method.
    if (WifiPasswordFragment.class.getName().equals(targetClassName)) {
      WifiPasswordFragmentBuilder.injectArguments((WifiPasswordFragment) target);
      return;
    }

    if (PersonalizeZonesFragment.class.getName().equals(targetClassName)) {
      PersonalizeZonesFragmentBuilder.injectArguments((PersonalizeZonesFragment) target);
      return;
    }

    if (ProfileFragment.class.getName().equals(targetClassName)) {
      ProfileFragmentBuilder.injectArguments((ProfileFragment) target);
      return;
    }

    if (AddDeviceResultFragment.class.getName().equals(targetClassName)) {
      AddDeviceResultFragmentBuilder.injectArguments((AddDeviceResultFragment) target);
      return;
    }

    if (VentilationProfileFragment.class.getName().equals(targetClassName)) {
      VentilationProfileFragmentBuilder.injectArguments((VentilationProfileFragment) target);
      return;
    }

    if (MultipleDevicesFragment.class.getName().equals(targetClassName)) {
      MultipleDevicesFragmentBuilder.injectArguments((MultipleDevicesFragment) target);
      return;
    }

    if (TimeBlockFragment.class.getName().equals(targetClassName)) {
      TimeBlockFragmentBuilder.injectArguments((TimeBlockFragment) target);
      return;
    }

    if (InstallationDetailsFragment.class.getName().equals(targetClassName)) {
      InstallationDetailsFragmentBuilder.injectArguments((InstallationDetailsFragment) target);
      return;
    }

    if (ResetPasswordFragment.class.getName().equals(targetClassName)) {
      ResetPasswordFragmentBuilder.injectArguments((ResetPasswordFragment) target);
      return;
    }

    if (DevicesUnlinkFragment.class.getName().equals(targetClassName)) {
      DevicesUnlinkFragmentBuilder.injectArguments((DevicesUnlinkFragment) target);
      return;
    }

    if (SensorSetupFragment.class.getName().equals(targetClassName)) {
      SensorSetupFragmentBuilder.injectArguments((SensorSetupFragment) target);
      return;
    }

    if (WifiNetworksTroubleshooterFragment.class.getName().equals(targetClassName)) {
      WifiNetworksTroubleshooterFragmentBuilder.injectArguments((WifiNetworksTroubleshooterFragment) target);
      return;
    }

    if (LinkDeviceTroubleshooterFragment.class.getName().equals(targetClassName)) {
      LinkDeviceTroubleshooterFragmentBuilder.injectArguments((LinkDeviceTroubleshooterFragment) target);
      return;
    }

    // Because matching is exact, a type that extends LoadingFragment does not reach this block and
    // needs its own entry to have its arguments injected.
    if (LoadingFragment.class.getName().equals(targetClassName)) {
      LoadingFragmentBuilder.injectArguments((LoadingFragment) target);
      return;
    }

    if (SearchFragment.class.getName().equals(targetClassName)) {
      SearchFragmentBuilder.injectArguments((SearchFragment) target);
      return;
    }

    if (FAQFragment.class.getName().equals(targetClassName)) {
      FAQFragmentBuilder.injectArguments((FAQFragment) target);
      return;
    }

    if (ErrorDetailsFragment.class.getName().equals(targetClassName)) {
      ErrorDetailsFragmentBuilder.injectArguments((ErrorDetailsFragment) target);
      return;
    }

    if (NetworkResetFragment.class.getName().equals(targetClassName)) {
      NetworkResetFragmentBuilder.injectArguments((NetworkResetFragment) target);
      return;
    }

    if (QuestionFragment.class.getName().equals(targetClassName)) {
      QuestionFragmentBuilder.injectArguments((QuestionFragment) target);
      return;
    }

    if (SearchDeviceTroubleshooterFragment.class.getName().equals(targetClassName)) {
      SearchDeviceTroubleshooterFragmentBuilder.injectArguments((SearchDeviceTroubleshooterFragment) target);
      return;
    }

    // ManualModeDialogFragment and ManualModeFragment live in the same package but have different
    // simple names, so their full names differ and each target reaches only its own builder.
    if (ManualModeDialogFragment.class.getName().equals(targetClassName)) {
      ManualModeDialogFragmentBuilder.injectArguments((ManualModeDialogFragment) target);
      return;
    }

    if (PersonalizeZoneIconFragment.class.getName().equals(targetClassName)) {
      PersonalizeZoneIconFragmentBuilder.injectArguments((PersonalizeZoneIconFragment) target);
      return;
    }

    // Last entry, reached only after 47 failed comparisons. A ZoneFragment target fails every
    // earlier check and is injected here on the 48th; a target of an unlisted type, such as a
    // plain String, fails this check too and the method ends having changed nothing.
    if (ZoneFragment.class.getName().equals(targetClassName)) {
      // No return follows because nothing comes after this block. If another check is appended
      // below it, a return belongs here; without one the new check would still run for every
      // ZoneFragment and fail, adding only a wasted comparison.
      ZoneFragmentBuilder.injectArguments((ZoneFragment) target);
    }
  }
}
