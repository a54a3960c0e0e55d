/*
 * Holds everything the app knows about one device and can be passed between Android components as
 * a Parcelable. The public constructors first run the private discovery constructor. They then let
 * ObdenorLibUtils layer the connected or installer details onto the same instance. writeToParcel
 * and the Parcel constructor must handle the fields in the same order. getHighestErrorSeverity and
 * getOrderedValves compute their results from the stored errors, flowrates and valve
 * configuration.
 */
package com.rensalio.rensonshared.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensalio.commons.util.CollectionUtils;
import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.rensonshared.model.bundler.DeviceGenericErrorBundler;
import com.rensalio.rensonshared.model.bundler.LocalFirmwareDownloadBundler;
import com.rensalio.rensonshared.model.bundler.ValveFlowrateBundler;
import com.rensalio.rensonshared.util.ObdenorLibUtils;
import com.obdenor.rensonlib.ConnectedDeviceInfo;
import com.obdenor.rensonlib.ConnectedDeviceInstallerInfo;
import com.obdenor.rensonlib.DeviceErrorSeverity;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.DiscoveredDeviceInfo;
import com.obdenor.rensonlib.LocalFirmwareDownload;
import com.obdenor.rensonlib.ValveFlowrate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Device implements Parcelable {

	/**
	 * The collection fields start as mutable ArrayLists. Any setter call replaces them with the
	 * CollectionUtils.asList result, or with the immutable Collections.emptyList() when given
	 * null.
	 */
	private List<LocalFirmwareDownload> availableFirmwareUpdates = new ArrayList<>();
	/**
	 * Enum fields start at UNKNOWN and keep that value until a setter or one of the
	 * ObdenorLibUtils copies changes it.
	 */
	private CalibrationState calibrationState = CalibrationState.UNKNOWN;
	private List<DeviceGenericError> errors = new ArrayList<>();
	private int estimatedUpdateTime;
	private ProductFamily family = ProductFamily.UNKNOWN;
	private String firmwareVersion;
	private String ipAddress;
	private String macAddress;
	private String name;
	private String osVersion;
	private String scope;
	private String serialNumber;
	private ProductType type = ProductType.UNKNOWN;
	private boolean updatesDownloaded;
	private List<ValveFlowrate> valveFlowrates = new ArrayList<>();
	private ValvesConfiguration valvesConfiguration = new ValvesConfiguration();

	public Device() {
	}

	/**
	 * The errors are appended to the list created by the field initialiser. ObdenorLibUtils runs
	 * last, so any field it writes takes precedence over the values assigned just above.
	 */
	private Device(DiscoveredDeviceInfo deviceInfo) {
		errors.addAll(deviceInfo.getErrors());
		family = ProductFamily.fromRensonlibEquivalent(deviceInfo.getDevice());
		firmwareVersion = deviceInfo.getFirmware();
		ipAddress = deviceInfo.getIp();
		macAddress = deviceInfo.getMac();
		name = deviceInfo.getTitle();
		scope = deviceInfo.getScope();
		serialNumber = deviceInfo.getSerial();
		ObdenorLibUtils.copyDevicePropertiesFromDeviceInfo(this, deviceInfo.getDeviceInfo());
	}

	/**
	 * Chains to the discovery constructor so the discovered fields are set before the connected
	 * details are copied over them.
	 */
	public Device(DiscoveredDeviceInfo deviceInfo, ConnectedDeviceInfo connectedDeviceInfo) {
		this(deviceInfo);
		ObdenorLibUtils.copyDevicePropertiesFromConnectedDeviceInfo(this, connectedDeviceInfo);
	}

	public Device(DiscoveredDeviceInfo deviceInfo, ConnectedDeviceInstallerInfo connectedDeviceInstallerInfo) {
		this(deviceInfo);
		ObdenorLibUtils.copyDevicePropertiesFromConnectedDeviceInstallerInfo(this, connectedDeviceInstallerInfo);
	}

	/**
	 * Must read in exactly the order writeToParcel writes. Inserting, removing or reordering a
	 * field on only one side shifts every later read.
	 */
	private Device(Parcel in) {
		// Collections are read through the setters, so a null read back becomes an empty list
		// rather than a null field.
		setAvailableFirmwareUpdates(ParcelUtils.readCollection(in, new LocalFirmwareDownloadBundler()));
		calibrationState = ParcelUtils.readEnum(in, CalibrationState.class);
		setErrors(ParcelUtils.readCollection(in, new DeviceGenericErrorBundler()));
		estimatedUpdateTime = in.readInt();
		family = ParcelUtils.readEnum(in, ProductFamily.class);
		firmwareVersion = in.readString();
		ipAddress = in.readString();
		macAddress = in.readString();
		name = in.readString();
		osVersion = in.readString();
		scope = in.readString();
		serialNumber = in.readString();
		type = ParcelUtils.readEnum(in, ProductType.class);
		updatesDownloaded = ParcelUtils.readBoolean(in);
		setValveFlowrates(ParcelUtils.readCollection(in, new ValveFlowrateBundler()));
		valvesConfiguration = ParcelUtils.readParcelable(in, ValvesConfiguration.class);
	}

	public static final Creator<Device> CREATOR = new Creator<Device>() {
		@Override
		public Device createFromParcel(Parcel in) {
			return new Device(in);
		}

		@Override
		public Device[] newArray(int size) {
			return new Device[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here is the wire format read back by the private Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeCollection(dest, availableFirmwareUpdates, new LocalFirmwareDownloadBundler());
		ParcelUtils.writeEnum(dest, calibrationState);
		ParcelUtils.writeCollection(dest, errors, new DeviceGenericErrorBundler());
		dest.writeInt(estimatedUpdateTime);
		ParcelUtils.writeEnum(dest, family);
		dest.writeString(firmwareVersion);
		dest.writeString(ipAddress);
		dest.writeString(macAddress);
		dest.writeString(name);
		dest.writeString(osVersion);
		dest.writeString(scope);
		dest.writeString(serialNumber);
		ParcelUtils.writeEnum(dest, type);
		ParcelUtils.writeBoolean(dest, updatesDownloaded);
		ParcelUtils.writeCollection(dest, valveFlowrates, new ValveFlowrateBundler());
		ParcelUtils.writeParcelable(dest, valvesConfiguration, flags);
	}

	public List<LocalFirmwareDownload> getAvailableFirmwareUpdates() {
		return availableFirmwareUpdates;
	}

	/**
	 * A null argument leaves an immutable empty list, so later add calls on the getter's result
	 * would throw UnsupportedOperationException.
	 */
	public void setAvailableFirmwareUpdates(Collection<LocalFirmwareDownload> availableFirmwareUpdates) {
		this.availableFirmwareUpdates = availableFirmwareUpdates == null ? Collections.<LocalFirmwareDownload>emptyList() : CollectionUtils.asList(availableFirmwareUpdates);
	}

	public CalibrationState getCalibrationState() {
		return calibrationState;
	}

	public void setCalibrationState(CalibrationState calibrationState) {
		this.calibrationState = calibrationState;
	}

	public List<DeviceGenericError> getErrors() {
		return errors;
	}

	public void setErrors(Collection<DeviceGenericError> errors) {
		this.errors = errors == null ? Collections.<DeviceGenericError>emptyList() : CollectionUtils.asList(errors);
	}

	public int getEstimatedUpdateTime() {
		return estimatedUpdateTime;
	}

	public void setEstimatedUpdateTime(int estimatedUpdateTime) {
		this.estimatedUpdateTime = estimatedUpdateTime;
	}

	public ProductFamily getFamily() {
		return family;
	}

	public void setFamily(ProductFamily family) {
		this.family = family;
	}

	public String getFirmwareVersion() {
		// The field itself may hold null. Setters store what they are given, and reading goes
		// through ObdenorLibUtils.nonNullString.
		return ObdenorLibUtils.nonNullString(firmwareVersion);
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public String getIpAddress() {
		return ObdenorLibUtils.nonNullString(ipAddress);
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getMacAddress() {
		return ObdenorLibUtils.nonNullString(macAddress);
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getName() {
		return ObdenorLibUtils.nonNullString(name);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOsVersion() {
		return ObdenorLibUtils.nonNullString(osVersion);
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getScope() {
		return ObdenorLibUtils.nonNullString(scope);
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getSerialNumber() {
		return ObdenorLibUtils.nonNullString(serialNumber);
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public ProductType getType() {
		return type;
	}

	public void setType(ProductType type) {
		this.type = type;
	}

	public boolean isUpdatesDownloaded() {
		return updatesDownloaded;
	}

	public void setUpdatesDownloaded(boolean updatesDownloaded) {
		this.updatesDownloaded = updatesDownloaded;
	}

	public List<ValveFlowrate> getValveFlowrates() {
		return valveFlowrates;
	}

	public void setValveFlowrates(Collection<ValveFlowrate> valveFlowrates) {
		this.valveFlowrates = valveFlowrates == null ? Collections.<ValveFlowrate>emptyList() : CollectionUtils.asList(valveFlowrates);
	}

	public ValvesConfiguration getValvesConfiguration() {
		return valvesConfiguration;
	}

	public void setValvesConfiguration(ValvesConfiguration valvesConfiguration) {
		this.valvesConfiguration = valvesConfiguration;
	}

	/**
	 * Folds the severities starting from UNKNOWN and stops at the first CRITICAL, since nothing
	 * ranks higher. For example, errors WARNING, UNKNOWN, CRITICAL, WARNING give WARNING, then
	 * WARNING, then CRITICAL, and the loop stops there. An empty error list returns UNKNOWN.
	 */
	public DeviceErrorSeverity getHighestErrorSeverity() {
		DeviceErrorSeverity highestErrorSeverity = DeviceErrorSeverity.UNKNOWN;
		for (DeviceGenericError error : errors) {
			highestErrorSeverity = getHighestSeverity(highestErrorSeverity, error.getSeverity());
			if (highestErrorSeverity == DeviceErrorSeverity.CRITICAL) {
				break;
			}
		}
		return highestErrorSeverity;
	}

	/**
	 * Keeps the order of valveFlowrates and skips any flowrate for which ObdenorLibUtils finds no
	 * valve in the configuration.
	 */
	public Collection<Valve> getOrderedValves() {
		List<Valve> ordered = new ArrayList<>();
		for (ValveFlowrate valveFlowrate : valveFlowrates) {
			Valve valve = ObdenorLibUtils.valveForValveFlowrate(valvesConfiguration, valveFlowrate);
			if (valve != null) {
				ordered.add(valve);
			}
		}
		return ordered;
	}

	/**
	 * Ranks a severity by its index in this fixed list and returns the one with the larger index.
	 * A severity outside the list gets index -1 and so loses to any listed one; for example,
	 * WARNING against CRITICAL compares 1 with 2 and returns CRITICAL.
	 */
	private DeviceErrorSeverity getHighestSeverity(DeviceErrorSeverity a, DeviceErrorSeverity b) {
		List<DeviceErrorSeverity> order = Arrays.asList(DeviceErrorSeverity.UNKNOWN, DeviceErrorSeverity.WARNING, DeviceErrorSeverity.CRITICAL);
		return order.get(Math.max(order.indexOf(a), order.indexOf(b)));
	}

}
