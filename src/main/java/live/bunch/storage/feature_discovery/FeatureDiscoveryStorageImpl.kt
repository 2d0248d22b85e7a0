/*
 * Keeps a per-feature discovery count in the database: the count is observed as a flow, increased
 * by reading and then writing it inside one runAsync block, and reset by writing zero.
 */
package live.bunch.storage.feature_discovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.FeatureToken
import live.bunch.storage.DbAccess

class FeatureDiscoveryStorageImpl internal constructor(
    private val dbAccess: DbAccess,
) : FeatureDiscoveryStorage {

    override fun discoveredCount(feature: FeatureToken): Flow<Int> {
        return dbAccess
            .watchAsync {
                it.featureDiscoveryQueries.getDiscoveredCount(feature = feature)
            }
            .map {
                // With no row, this yields 0, so a feature that was never discovered reports zero.
                it.firstOrNull()?.toInt() ?: 0
            }
    }

    override suspend fun markFeatureDiscovered(feature: FeatureToken) {
        dbAccess.runAsync {
            // A missing row counts as 0, so the first call stores 1, and a stored 2 becomes 3.
            val discoveredCount = it
                .featureDiscoveryQueries
                .getDiscoveredCount(feature = feature)
                .executeAsOneOrNull() ?: 0L

            it.featureDiscoveryQueries.setDiscoveredCount(
                feature = feature,
                discovered_count = discoveredCount + 1
            )
        }
    }

    override suspend fun markFeatureUndiscovered(feature: FeatureToken) {
        dbAccess.runAsync {
            // Resets the count to zero instead of lowering it by one.
            it.featureDiscoveryQueries.setDiscoveredCount(
                feature = feature,
                discovered_count = 0
            )
        }
    }
}
