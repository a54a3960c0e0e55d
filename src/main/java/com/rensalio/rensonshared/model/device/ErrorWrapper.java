/*
 * Presents a device-reported error, its catalogue description, or both, through one set of
 * getters. Code, severity and description read from whichever source is present, each with its own
 * order of preference. Label and solutions come only from the description, and the timestamp comes
 * only from the device error. When neither source is set, the getters return null, an empty list
 * or UNKNOWN. Both sources are parcelled as nullable objects in a fixed order.
 */
package com.rensalio.rensonshared.model.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rensalio.commons.util.ParcelUtils;
import com.rensalio.rensonshared.model.bundler.DeviceGenericErrorBundler;
import com.rensalio.rensonshared.model.bundler.ErrorDescriptionBundler;
import com.obdenor.rensonlib.DeviceErrorSeverity;
import com.obdenor.rensonlib.DeviceGenericError;
import com.obdenor.rensonlib.ErrorDescription;
import com.obdenor.rensonlib.ErrorSolution;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;

public class ErrorWrapper implements Parcelable {

	private final DeviceGenericError deviceGenericError;
	private final ErrorDescription errorDescription;

	public ErrorWrapper(DeviceGenericError deviceGenericError) {
		this(deviceGenericError, null);
	}

	public ErrorWrapper(ErrorDescription errorDescription) {
		this(null, errorDescription);
	}

	public ErrorWrapper(DeviceGenericError deviceGenericError, ErrorDescription errorDescription) {
		this.deviceGenericError = deviceGenericError;
		this.errorDescription = errorDescription;
	}

	/**
	 * Reads the two objects in the same order that writeToParcel writes them.
	 */
	private ErrorWrapper(Parcel in) {
		deviceGenericError = ParcelUtils.readObject(in, new DeviceGenericErrorBundler());
		errorDescription = ParcelUtils.readObject(in, new ErrorDescriptionBundler());
	}

	public static final Creator<ErrorWrapper> CREATOR = new Creator<ErrorWrapper>() {
		@Override
		public ErrorWrapper createFromParcel(Parcel in) {
			return new ErrorWrapper(in);
		}

		@Override
		public ErrorWrapper[] newArray(int size) {
			return new ErrorWrapper[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeObject(dest, deviceGenericError, new DeviceGenericErrorBundler());
		ParcelUtils.writeObject(dest, errorDescription, new ErrorDescriptionBundler());
	}

	/**
	 * Prefers the device error's code and falls back to the description's code.
	 */
	public String getCode() {
		if (deviceGenericError != null) {
			return deviceGenericError.getCode();
		} else if (errorDescription != null) {
			return errorDescription.getCode();
		} else {
			return null;
		}
	}

	/**
	 * Here the order is reversed: the catalogue description's text wins over the device error's.
	 */
	public String getDescription() {
		if (errorDescription != null) {
			return errorDescription.getErrorDescription();
		} else if (deviceGenericError != null) {
			return deviceGenericError.getErrorDescription();
		} else {
			return null;
		}
	}

	/**
	 * For example, code 12345 with label Fan gives "123.45 - Fan", and the same code with an empty
	 * label gives "123.45". Codes of any other length are used unchanged. A null code with a label
	 * is formatted by String.format as "null - label".
	 */
	public String getDisplayTitle() {
		String code = getCode();
		// Five-character codes get a dot after the third character
		if (code != null && code.length() == 5) {
			code = code.substring(0, 3) + "." + code.substring(3);
		}
		String label = getLabel();
		if (TextUtils.isEmpty(label)) {
			return code;
		} else {
			return String.format("%s - %s", code, label);
		}
	}

	public String getLabel() {
		if (errorDescription != null) {
			return errorDescription.getLabel();
		} else {
			return null;
		}
	}

	public DeviceErrorSeverity getSeverity() {
		if (deviceGenericError != null) {
			return deviceGenericError.getSeverity();
		} else if (errorDescription != null) {
			return errorDescription.getSeverity();
		} else {
			return DeviceErrorSeverity.UNKNOWN;
		}
	}

	public Collection<ErrorSolution> getSolutions() {
		if (errorDescription != null) {
			return errorDescription.getSolutions();
		} else {
			return Collections.emptyList();
		}
	}

	public Date getTimestamp() {
		if (deviceGenericError != null) {
			return deviceGenericError.getTimestamp();
		} else {
			return null;
		}
	}

	/**
	 * True exactly when a description is present, which is also the only case in which
	 * getSolutions can be non-empty.
	 */
	public boolean hasPossibleSolutions() {
		return errorDescription != null;
	}

}
