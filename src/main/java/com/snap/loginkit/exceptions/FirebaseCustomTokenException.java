/*
 * Turns a Firebase custom token failure status into an exception whose message comes from that
 * status. The three Status constants cover an unknown cause, an OAuth authorization error and a
 * failed custom token fetch. Each one carries a fixed code and a setup guidance message.
 */
package com.snap.loginkit.exceptions;

public class FirebaseCustomTokenException extends LoginKitBaseException {

    public static enum Status {
        UNKNOWN_ERROR(0, "Request failed for an unknown reason. Make sure you follow the setup instructions correctly and try again."),
        AUTHORIZATION_FAILURE(1, "OAuth request to Snapchat failed due to authorization error. Please check to ensure your application is using the correct 'OAuth 2.0 Client ID' and has followed all the set up instructions correctly. If testing on the STAGING environment ensure that the Snapchat username for whom you’re trying to test this feature is in the list of Demo Users on the Snap Kit Developer Portal."),
        CUSTOM_TOKEN_FETCH_FAILURE(2, "OAuth request to Snapchat failed during the Custom Token cloud function fetch. Please check to ensure your application is using the correct 'Confidential OAuth 2.0 Client ID' and has followed all the set up instructions correctly.");

        public final int code;
        public final String message;
        /**
         * Shared by every use of the constant; FirebaseTokenListener overwrites or clears it
         * before each exception it builds.
         */
        public String extras;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * For example, AUTHORIZATION_FAILURE with extras "x" yields "Status:
         * AUTHORIZATION_FAILURE, Code: 1, Extras: x, Message: " followed by the constant's
         * message.
         */
        public String getDetailedDescription() {
            final StringBuilder builder = new StringBuilder();
            builder.append("Status: ");
            builder.append(name());
            builder.append(", Code: ");
            builder.append(code);
            if (extras != null) {
                builder.append(", Extras: ");
                builder.append(extras);
            }
            builder.append(", Message: ");
            builder.append(message);
            return builder.toString();
        }
    }

    private final Status status;

    public FirebaseCustomTokenException(Status status) {
        // The message is fixed here from the status as it stands at construction.
        super(status.getDetailedDescription());
        this.status = status;
    }
}
