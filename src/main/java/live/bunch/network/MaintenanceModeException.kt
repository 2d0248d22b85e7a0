/*
 * An exception with a fixed maintenance-mode message that always wraps the underlying cause it is
 * given.
 */
package live.bunch.network

class MaintenanceModeException(
    cause: Throwable,
) : Exception("Server is in maintenance mode", cause)
