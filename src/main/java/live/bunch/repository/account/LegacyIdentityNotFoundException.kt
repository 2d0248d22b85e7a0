/*
 * Exception with the fixed message "Legacy identity not found" and no cause.
 */
package live.bunch.repository.account

class LegacyIdentityNotFoundException : Exception("Legacy identity not found")
