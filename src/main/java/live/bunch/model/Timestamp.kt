/*
 * Wraps an epoch time in milliseconds as a comparable value whose arithmetic goes through kotlin
 * Duration. Equality, hashing and ordering all use epochMs alone, so they agree with one another.
 */
package live.bunch.model

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class Timestamp(val epochMs: Long) : Comparable<Timestamp> {

    val duration = epochMs.toDuration(DurationUnit.MILLISECONDS)

    /**
     * Returns a Duration, not a Timestamp, which is what TimeComponent.diff splits into units.
     */
    operator fun minus(other: Timestamp) = this.duration - other.duration

    override fun compareTo(other: Timestamp): Int {
        return this.epochMs.compareTo(other.epochMs)
    }

    operator fun unaryMinus() = Timestamp(-epochMs)

    operator fun plus(duration: Duration): Timestamp {
        // Any sub-millisecond part of the added duration is truncated.
        return Timestamp((this.duration + duration).inWholeMilliseconds)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timestamp) return false

        if (epochMs != other.epochMs) return false

        return true
    }

    override fun hashCode(): Int {
        return epochMs.hashCode()
    }

    override fun toString(): String {
        return "Timestamp(epochMs=$epochMs)"
    }
}
