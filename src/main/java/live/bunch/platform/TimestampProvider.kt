package live.bunch.platform

import live.bunch.model.Timestamp

/**
 * A source of current time that can be replaced in tests.
 */
interface TimestampProvider {
    fun getCurrentTime(): Timestamp
}
