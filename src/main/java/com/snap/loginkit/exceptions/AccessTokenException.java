/*
 * Wraps a token request failure status in an exception whose message is built from that status.
 * Each Status constant pairs a numeric code with a fixed message. An optional extras string is
 * spliced into the description when it is set.
 */
package com.snap.loginkit.exceptions;

public class AccessTokenException extends LoginKitBaseException {
    public static enum Status {
        UNKNOWN_ERROR(0, "Token request failed because of an unknown reason"),
        NETWORK_ERROR(1, "Token request failed because of a network error"),
        REVOKED_SESSION(2, "Token request failed because the Session was likely revoked via Snapchat."),
        NO_REFRESH_TOKEN(3, "Token request failed because the User is considered logged out."),
        BUSY(4, "Token request failed because a refresh is already in progress.");

        public final int code;
        public final String message;
        /**
         * Mutable on a shared enum constant, so a value set for one failure stays visible to every
         * later use of the same constant.
         */
        public String extras;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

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

    public AccessTokenException(Status status) {
        // The description is computed once here, so changing extras later does not alter this
        // exception's message.
        super(status.getDetailedDescription());
        this.status = status;
    }
}
