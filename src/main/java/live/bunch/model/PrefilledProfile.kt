/*
 * Carries the display name of a prefilled profile, compared by value.
 */
package live.bunch.model

data class PrefilledProfile(val displayName: String)
