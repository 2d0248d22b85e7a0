/*
 * Contract for a per-feature count of how often a feature was discovered, which can be observed
 * and reset.
 */
package live.bunch.storage.feature_discovery

import kotlinx.coroutines.flow.Flow

import live.bunch.model.FeatureToken

interface FeatureDiscoveryStorage {
    fun discoveredCount(feature: FeatureToken): Flow<Int>
    suspend fun markFeatureDiscovered(feature: FeatureToken)
    suspend fun markFeatureUndiscovered(feature: FeatureToken)
}
