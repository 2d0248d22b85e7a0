/*
 * Reasons a permission may be refused, with UNSPECIFIED as a general case.
 */
package live.bunch.network

public enum class PermissionDeniedReason {
    UNSPECIFIED,
    PARENTAL_CONTROL,
    PUBLIC_SPACE_BAN
}
