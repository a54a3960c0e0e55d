package com.obdenor.rensonlib;

/** Request for the registration information
  * 
  * Description of the Immutable Data class ServerApiRegistrationRequest
 */
public final class ServerApiRegistrationRequest {
    /**
     * Carries no fields, so every instance is interchangeable and prints as an empty brace pair.
     */
    public ServerApiRegistrationRequest(
        
    ) {
        
    }

    @Override
    public String toString() {
        return "ServerApiRegistrationRequest{" +
        "}";
    }
}
