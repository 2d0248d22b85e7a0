/*
 * A parameterless exception carrying the fixed message "user blocked".
 */
package live.bunch.network.friend

class UserBlockedException : Exception("user blocked")
