package com.obdenor.rensonlib;

/** Information about the registration of a new user
  * 
  * Description of the Immutable Data class ServerApiRegistrationResult
 */
public final class ServerApiRegistrationResult {
    /** 
     * Id of the registration process
     */
    final String mRegistrationRequestId;

    /** 
     * Whether the registration succeeded
     */
    final boolean mSuccess;

    /** 
     * Message describing the process
     */
    final String mMessage;

    /**
     * Values are stored as given; a false success with a null id or message is not rejected.
     */
    public ServerApiRegistrationResult(
        String registrationRequestId,
        boolean success,
        String message
    ) {
        this.mRegistrationRequestId = registrationRequestId;
        this.mSuccess = success;
        this.mMessage = message;
    }

    public String getRegistrationRequestId() {
        return mRegistrationRequestId;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * A null id or message appears as the word null in this text.
     */
    @Override
    public String toString() {
        return "ServerApiRegistrationResult{" +
                "mRegistrationRequestId=" + mRegistrationRequestId + "," +
                "mSuccess=" + mSuccess + "," +
                "mMessage=" + mMessage +
        "}";
    }
}
