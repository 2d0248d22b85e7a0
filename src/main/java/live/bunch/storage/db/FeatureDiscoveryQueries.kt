/*
 * Tracks a discovery count for each FeatureToken, which is read and written as a Long.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

import live.bunch.model.FeatureToken

interface FeatureDiscoveryQueries : Transacter {
  fun getDiscoveredCount(feature: FeatureToken): Query<Long>

  fun setDiscoveredCount(feature: FeatureToken, discovered_count: Long)

}
