/*
 * Defines the exception for user data requests, carrying one of four Status constants. The
 * constant's name, code, optional extras and text are formatted into the message at construction.
 * Extras is a public mutable field on the shared constant, so it affects later exceptions too.
 */
package com.snap.loginkit.exceptions;

public class UserDataException extends LoginKitBaseException {
    /**
     * Codes run 0 to 3 in declaration order; extras is mutable shared state on each constant.
     */
    public static enum Status {
        UNKNOWN_ERROR(0, "Request failed for an unknown reason."),
        INTERNAL_SERVER_ERROR(1, "Request failed because of an internal server error."),
        QUERY_VALIDATION_ERROR(2, "Request failed because of the query validation error."),
        UNAUTHORIZED_ACCESS_ERROR(3, "Request failed because the user is not authorized to access the requested resource.");

        public final int code;
        public final String message;
        /**
         * Stays null unless assigned, and any assignment is seen by every later use of the same
         * constant.
         */
        public String extras;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Extras section is omitted when null, so the text has three parts instead of four.
         */
        public String getDetailedDescription() {
            final StringBuilder builder = new StringBuilder();
            builder.append("Status: ");
            builder.append(name());
            builder.append(", Code: ");
            builder.append(code);
            // An empty but non-null extras still prints ", Extras: " followed by nothing.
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

    public UserDataException(Status status) {
        // For example, QUERY_VALIDATION_ERROR with no extras gives "Status:
        // QUERY_VALIDATION_ERROR, Code: 2, Message: Request failed because of the query validation
        // error.".
        super(status.getDetailedDescription());
        this.status = status;
    }
}
