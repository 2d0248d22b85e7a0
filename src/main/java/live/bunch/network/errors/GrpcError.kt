package live.bunch.network.errors

import live.bunch.network.Metadata

/**
 * Carries a status plus trailers; the message text only feeds the exception message, as "GRPC
 * error: NOT_FOUND (message: null)" when none is given.
 */
class GrpcError(
    val status: Status,
    val trailers: Metadata = Metadata(listOf()),
    message: String? = null,
) : Exception("GRPC error: ${status.name} (message: $message)") {
    /**
     * Kept in the same order as the standard gRPC status codes, so OK is first and UNRECOGNIZED
     * last; reordering changes ordinal values.
     */
    enum class Status {
        OK, // Not an error; returned on success
        CANCELLED, // The operation was cancelled, typically by the caller
        UNKNOWN, // Unknown error
        INVALID_ARGUMENT, // The client specified an invalid argument
        DEADLINE_EXCEEDED, // The deadline expired before the operation could complete
        NOT_FOUND, // Some requested entity was not found
        ALREADY_EXISTS, // The entity that a client attempted to create already exists
        PERMISSION_DENIED, // The caller does not have permission to execute the specified operation
        UNAUTHENTICATED, // Does not have valid authentication credentials
        RESOURCE_EXHAUSTED, // Some resource has been exhausted, perhaps a per-user quota or file system out of space
        FAILED_PRECONDITION, // The operation was rejected because the system is not in a state required for the operation execution
        ABORTED, // The operation was aborted, typically due to a concurrency issue such as sequencer check failures or transaction aborts
        OUT_OF_RANGE, // The operation was attempted past the valid range
        UNIMPLEMENTED, // The operation is not implemented or is not supported/enabled in the service
        INTERNAL, // Internal errors, this means that some invariants expected by the underlying service have been broken.
        UNAVAILABLE, // The service is currently unavailable.
        DATA_LOSS, // Unrecoverable data loss or corruption
        /**
         * Used for codes outside the known set, so mapping never has to fail.
         */
        UNRECOGNIZED, // Status not matching any of the known values
    }

}
