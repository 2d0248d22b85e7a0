/*
 * Tags a raw share code string with its kind, and data-class equality means equal strings of
 * different kinds stay unequal.
 */
package live.bunch.model

sealed class ShareCode(open val rawValue: String) {
    data class AmbiguousShareCode(override val rawValue: String) : ShareCode(rawValue)
    data class PartyCode(override val rawValue: String) : ShareCode(rawValue)
    data class SpaceInstanceCode(override val rawValue: String) : ShareCode(rawValue)
}
