/*
 * Defines the exception used for login failures, whose message comes from one of two Status
 * constants. The constant's name, code, optional extras and text are joined into a string when the
 * exception is created. Because extras lives on the shared constant, whatever is set there shows
 * up in every exception later built from that status.
 */
package com.snap.loginkit.exceptions;

public class LoginException extends LoginKitBaseException {
    /**
     * Same layout as the other kit exceptions; extras on a constant are shared by every exception
     * built from it.
     */
    public static enum Status {
        /**
         * Code 0 is the fallback status.
         */
        UNKNOWN_ERROR(0, "Request failed for an unknown reason. Make sure you follow the setup instructions correctly and try again."),
        /**
         * Code 1; SnapLoginImpl reports every login failure with this status.
         */
        AUTHORIZATION_FAILURE(1, "OAuth request to Snapchat failed due to an authorization error. Please check to ensure your application is using the correct 'OAuth 2.0 Client ID' and has followed all the set up instructions correctly. If testing on the STAGING environment, ensure that the Snapchat username for whom you’re trying to test this feature is in the list of Demo Users on the Snap Kit Developer Portal.");

        public final int code;
        public final String message;
        /**
         * Starts null, so the extras section is omitted until some code assigns a value.
         */
        public String extras;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Produces "Status: <name>, Code: <code>[, Extras: <extras>], Message: <message>".
         */
        public String getDetailedDescription() {
            final StringBuilder builder = new StringBuilder();
            builder.append("Status: ");
            builder.append(name());
            builder.append(", Code: ");
            builder.append(code);
            // Only null is skipped: an empty string still adds ", Extras: " with nothing after it.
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

    public LoginException(Status status) {
        // For example, with extras null the message is "Status: AUTHORIZATION_FAILURE, Code: 1,
        // Message: OAuth request…".
        super(status.getDetailedDescription());
        this.status = status;
    }
}
