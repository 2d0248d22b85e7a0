/*
 * Pairs a non-null cached value with the Timestamp of its last update.
 */
package live.bunch.storage

import live.bunch.model.Timestamp

data class CachedValue<T : Any>(
    val value: T,
    val lastUpdatedTimestamp: Timestamp
)
