/*
 * Returns the current system time as epoch milliseconds in a Timestamp.
 */
package live.bunch.platform

import live.bunch.model.Timestamp

class TimestampProviderImpl : TimestampProvider {
    override fun getCurrentTime(): Timestamp {
        return Timestamp(System.currentTimeMillis())
    }
}
