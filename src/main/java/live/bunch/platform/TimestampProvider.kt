package live.bunch.platform

import live.bunch.model.Timestamp

/**
 * A source of current time that can be replaced in tests.
 */
interface TimestampProvider {
    fun getCurrentTime(): Timestamp

    /**
     * The same time as getCurrentTime, read as a property.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("currentTime")
    val currentTime: Timestamp
        get() = getCurrentTime()
}
