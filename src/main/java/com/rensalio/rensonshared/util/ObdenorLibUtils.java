/*
 * Copies state reported by the obdenor library onto the app's device model. Connection info fills
 * in type, calibration state, hardware details, network details and proposed flowrates. A
 * constellation info becomes a fresh ValvesConfiguration of room valves and their sub-zones, and
 * device error codes are matched to the valves they name. The Device holds the shared state:
 * setValvesConfiguration applies its stored flowrate list and error list again whenever it
 * attaches a new configuration, so values that arrived before the configuration still reach the
 * valves.
 */
package com.rensalio.rensonshared.util;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.rensonshared.model.device.CalibrationState;
import com.rensalio.rensonshared.model.device.Device;
import com.rensalio.rensonshared.model.device.ErrorWrapper;
import com.rensalio.rensonshared.model.device.ProductType;
import com.rensalio.rensonshared.model.device.Valve;
import com.rensalio.rensonshared.model.device.ValvesConfiguration;
import com.rensalio.rensonshared.model.device.ZoneType;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInstallerInfo;
import com.obdenor.rensonlib.ConstellationInfo;
import com.obdenor.rensonlib.ConstellationRoomInfo;
import com.obdenor.rensonlib.ConstellationRoomSubZone;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.DeviceHardwareInfo;
import com.obdenor.rensonlib.DeviceHardwareInstallerInfo;
import com.obdenor.rensonlib.DeviceInfo;
import com.obdenor.rensonlib.DeviceNetworkInfo;
import com.obdenor.rensonlib.ErrorDescription;
import com.obdenor.rensonlib.ObdenorConsumerLib;
import com.obdenor.rensonlib.ObdenorInstallerLib;
import com.obdenor.rensonlib.ValveFlowrate;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers that copy data from the obdenor library's info objects onto the app's Device, Valve and
 * ValvesConfiguration models.
 */
public class ObdenorLibUtils {

   /**
    * Offset added to the library's one-based sub-zone number when looking up a sub-zone; with 0,
    * sub-zone 2 maps to index 1.
    */
   private static final int BASE_SUBZONE_INDEX = 0;
   /**
    * Accepts codes of three digits, a dot and two digits from 0 to 8, for example 123.45; the
    * first digit after the dot names the valve and the second names the sub-zone.
    */
   private static final Pattern MATCH_ERROR_TO_VALVE_PATTERN = Pattern.compile("\\d{3}\\.[0-8]{2}");

   /**
    * Fills the device from the consumer-side info; each part is skipped when null, so a partial
    * info updates only what it carries.
    */
   public static void copyDevicePropertiesFromConnectedDeviceInfo(Device device, ConnectedDeviceInfo connectedDeviceInfo) {
      if (connectedDeviceInfo == null) {
         return;
      }
      copyDevicePropertiesFromDeviceInfo(device, connectedDeviceInfo.getDeviceInfo());
      copyDevicePropertiesFromDeviceHardwareInfo(device, connectedDeviceInfo.getHardwareInfo());
      copyDevicePropertiesFromDeviceNetworkInfo(device, connectedDeviceInfo.getNetworkInfo());
   }

   /**
    * Same as the consumer variant, but uses the installer hardware info, which also carries
    * firmware update details.
    */
   public static void copyDevicePropertiesFromConnectedDeviceInstallerInfo(Device device, ConnectedDeviceInstallerInfo connectedDeviceInstallerInfo) {
      if (connectedDeviceInstallerInfo == null) {
         return;
      }
      copyDevicePropertiesFromDeviceInfo(device, connectedDeviceInstallerInfo.getDeviceInfo());
      copyDevicePropertiesFromDeviceHardwareInstallerInfo(device, connectedDeviceInstallerInfo.getHardwareInfo());
      copyDevicePropertiesFromDeviceNetworkInfo(device, connectedDeviceInstallerInfo.getNetworkInfo());
   }

   /**
    * The proposed flowrates are stored on the device and also applied to the valves of its current
    * configuration.
    */
   public static void copyDevicePropertiesFromDeviceInfo(Device device, DeviceInfo deviceInfo) {
      if (deviceInfo == null) {
         return;
      }
      device.setType(ProductType.fromRensonlibEquivalent(deviceInfo.getType()));
      device.setCalibrationState(CalibrationState.fromRensonlibEquivalent(deviceInfo.getState()));
      copyProposedValuesFromValveFlowrates(device, deviceInfo.getSetRate());
   }

   public static ErrorDescription getErrorDescriptionByCode(String errorCode, ObdenorConsumerLib consumerLib) {
      return getErrorDescriptionByCode(errorCode, consumerLib.getDeviceErrorDescriptions());
   }

   public static ErrorDescription getErrorDescriptionByCode(String errorCode, ObdenorInstallerLib installerLib) {
      return getErrorDescriptionByCode(errorCode, installerLib.getDeviceErrorDescriptions());
   }

   /**
    * Clears every valve's error first so that errors no longer reported disappear, then attaches
    * each matching code to the valve it names.
    */
   public static void matchDeviceErrorsToValveErrors(Collection<DeviceGenericError> errors, ValvesConfiguration config, ObdenorInstallerLib lib) {
      for (Valve valve : config.getValves()) {
         valve.setError(null);
      }
      for (DeviceGenericError error : errors) {
         String errorCode = error.getCode();
         if (!MATCH_ERROR_TO_VALVE_PATTERN.matcher(errorCode).matches()) {
            continue;
         }
         // For 123.45 the id is "4.5"; for 123.40 the sub-zone digit is 0, so the id is just "4",
         // the main valve.
         String id = String.valueOf(errorCode.charAt(4));
         char subZoneNumber = errorCode.charAt(5);
         if (subZoneNumber != '0') {
            id += '.' + String.valueOf(subZoneNumber);
         }
         // Codes naming a valve that is not in the configuration are ignored.
         Valve valve = config.getValveWithFullIndex(id);
         if (valve != null) {
            ErrorDescription description = getErrorDescriptionByCode(errorCode, lib);
            // Without a matching description the error is still attached, wrapped on its own.
            if (description == null) {
               valve.setError(new ErrorWrapper(error));
            } else {
               valve.setError(new ErrorWrapper(error, description));
            }
         }
      }
   }

   /**
    * Attaches the configuration, then applies the device's stored flowrates and errors to its
    * valves; a null device or config makes it do nothing. The order matters because both lookups
    * search the configuration that was just set.
    */
   public static void setValvesConfiguration(Device device, ValvesConfiguration config, ObdenorInstallerLib lib) {
      if (device != null && config != null) {
         device.setValvesConfiguration(config);
         copyProposedValuesFromValveFlowrates(device, device.getValveFlowrates());
         matchDeviceErrorsToValveErrors(device.getErrors(), config, lib);
      }
   }

   /**
    * Subzone 0 means the main valve, found by its full index. Otherwise the valve number and the
    * one-based subzone pick a sub-zone, e.g. valve 4 subzone 2 asks for index 1.
    */
   public static Valve valveForValveFlowrate(ValvesConfiguration config, ValveFlowrate flowrate) {
      return flowrate.getSubzone() == 0
            ? config.getValveWithFullIndex(flowrate.getValve())
            : config.getSubZoneWithIndex(Integer.valueOf(flowrate.getValve()), flowrate.getSubzone() + BASE_SUBZONE_INDEX - 1);
   }

   /**
    * Builds one valve per room and adds the room's sub-zones right after it, marking the
    * configuration loaded only once all rooms are in; null info gives null.
    */
   public static ValvesConfiguration valvesConfigurationFromConstellationInfo(ConstellationInfo info, CalibrationState state) {
      if (info == null) {
         return null;
      }
      ValvesConfiguration config = new ValvesConfiguration();
      config.setCountryCode(info.getLegislationCountry());
      for (ConstellationRoomInfo roomInfo : info.getRoomInfo()) {
         Valve valve = valveFromConstellationRoomInfo(roomInfo, state, config.getCountryCode());
         config.replaceValve(valve);
         addSubZonesFromConstellationRoomInfo(roomInfo, state, config, valve);
      }
      config.setLoaded(true);
      return config;
   }

   /**
    * Returns an empty string in place of null, otherwise the value itself.
    */
   public static String nonNullString(String value) {
      return value == null
            ? ""
            : value;
   }

   /**
    * The first sub-zone describes the room valve itself, so it renames that valve; each later one
    * becomes a new sub-zone valve added to the room's valve. Flow rates are copied only when
    * calibration is done or a legislation country is set, the same rule used for room valves.
    */
   private static void addSubZonesFromConstellationRoomInfo(ConstellationRoomInfo roomInfo, CalibrationState state, ValvesConfiguration config, Valve valve) {
      List<ConstellationRoomSubZone> subZones = roomInfo.getSubZones();
      if (CollectionUtils.isEmpty(subZones)) {
         return;
      }
      for (int j = 0; j < subZones.size(); j++) {
         ConstellationRoomSubZone subZone = subZones.get(j);
         Valve subZoneValve;
         if (j == 0) {
            subZoneValve = valve;
         } else {
            subZoneValve = config.addSubZoneForValve(valve);
         }
         subZoneValve.setName(subZone.getName());
         subZoneValve.setZoneType(ZoneType.fromRensonlibEquivalent(subZone.getType()));
         if (state == CalibrationState.DONE || config.getCountryCode() != null) {
            subZoneValve.setFlowRate(subZone.getFlowrate());
         }
      }
   }

   /**
    * Null leaves the stored list and the valves unchanged; a flowrate with no matching valve is
    * kept on the device but set on no valve.
    */
   private static void copyProposedValuesFromValveFlowrates(Device device, List<ValveFlowrate> proposedValues) {
      if (proposedValues == null) {
         return;
      }
      device.setValveFlowrates(proposedValues);
      ValvesConfiguration config = device.getValvesConfiguration();
      for (ValveFlowrate proposedValue : proposedValues) {
         Valve valve = valveForValveFlowrate(config, proposedValue);
         if (valve != null) {
            valve.setProposedValue(proposedValue.getFlowrate());
         }
      }
   }

   /**
    * Matches on the first three characters only, so 123.45 finds a description coded 123 or
    * 123.00, and the first match in iteration order wins. A null code, or a code shorter than
    * three characters on either side, never matches.
    */
   private static ErrorDescription getErrorDescriptionByCode(String errorCode, Collection<ErrorDescription> descriptions) {
      int defaultDescriptionLetterCount = 3;
      if (errorCode == null || errorCode.length() < defaultDescriptionLetterCount) {
         return null;
      }
      String descriptionStrippedErrorCode = errorCode.substring(0, defaultDescriptionLetterCount);
      for (ErrorDescription description : descriptions) {
         String descriptionCode = description.getCode();
         if (descriptionCode != null && descriptionCode.length() >= defaultDescriptionLetterCount && descriptionStrippedErrorCode.equals(descriptionCode.substring(0, defaultDescriptionLetterCount))) {
            return description;
         }
      }
      return null;
   }

   /**
    * Builds the room's main valve; a control type other than the three handled leaves its mode
    * unset.
    */
   private static Valve valveFromConstellationRoomInfo(ConstellationRoomInfo roomInfo, CalibrationState state, String legislationCountry) {
      Valve valve = new Valve();
      valve.setId(roomInfo.getId());
      switch (roomInfo.getControlType()) {
         case AUTOMATIC:
            valve.setAutomatic();
            break;
         case CLOSED:
            valve.setClosed();
            break;
         case MANUAL:
            valve.setManual();
            break;
      }
      valve.setName(roomInfo.getName());
      valve.setFullIndex(roomInfo.getValve());
      valve.setZoneIcon(ZoneType.fromRensonlibEquivalent(roomInfo.getIcon()));
      valve.setZoneType(ZoneType.fromRensonlibEquivalent(roomInfo.getType()));
      // The nominal flow rate is taken only when calibration is done or a legislation country is
      // known; otherwise the valve keeps its default.
      if (state == CalibrationState.DONE || legislationCountry != null) {
         valve.setFlowRate(roomInfo.getNominalValue());
      }
      valve.setOffset(roomInfo.getOffset());
      return valve;
   }

   private static void copyDevicePropertiesFromDeviceHardwareInfo(Device device, DeviceHardwareInfo deviceHardwareInfo) {
      if (deviceHardwareInfo == null) {
         return;
      }
      device.setFirmwareVersion(deviceHardwareInfo.getFirmware());
      device.setMacAddress(deviceHardwareInfo.getMac());
      device.setOsVersion(deviceHardwareInfo.getOsVersion());
      device.setSerialNumber(deviceHardwareInfo.getSerial());
   }

   /**
    * Besides the fields the consumer hardware info gives, records the available firmware updates,
    * whether they are downloaded, and the estimated update time in minutes.
    */
   private static void copyDevicePropertiesFromDeviceHardwareInstallerInfo(Device device, DeviceHardwareInstallerInfo deviceHardwareInstallerInfo) {
      if (deviceHardwareInstallerInfo == null) {
         return;
      }
      device.setFirmwareVersion(deviceHardwareInstallerInfo.getFirmware());
      device.setMacAddress(deviceHardwareInstallerInfo.getMac());
      device.setOsVersion(deviceHardwareInstallerInfo.getOsVersion());
      device.setSerialNumber(deviceHardwareInstallerInfo.getSerial());
      device.setAvailableFirmwareUpdates(deviceHardwareInstallerInfo.getAvailableUpdates());
      device.setUpdatesDownloaded(deviceHardwareInstallerInfo.getAreUpdatesDownloaded());
      device.setEstimatedUpdateTime(deviceHardwareInstallerInfo.getEstimatedUpdateTimeInMinutes());
   }

   private static void copyDevicePropertiesFromDeviceNetworkInfo(Device device, DeviceNetworkInfo deviceNetworkInfo) {
      if (deviceNetworkInfo == null) {
         return;
      }
      device.setIpAddress(deviceNetworkInfo.getIp());
   }
}
