/*
 * Declares per-feature discovery queries as flows, as a boolean flag and a count, with suspend
 * calls that mark a feature discovered or undiscovered.
 */
package live.bunch.repository.feature_discovery

import kotlinx.coroutines.flow.Flow
import live.bunch.model.FeatureToken

/**
 * Repository for storing all the feature discoveries.
 */
interface FeatureDiscoveryRepository {
    fun hasDiscoveredFeature(feature: FeatureToken): Flow<Boolean>
    fun discoveredCount(feature: FeatureToken): Flow<Int>
    suspend fun markFeatureDiscovered(feature: FeatureToken)
    suspend fun markFeatureUndiscovered(feature: FeatureToken)
}
