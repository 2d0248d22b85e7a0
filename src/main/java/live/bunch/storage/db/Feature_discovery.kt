/*
 * Row that pairs a feature token with its count. Only the token needs an adapter, because it is
 * stored as a String.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.ColumnAdapter

import live.bunch.model.FeatureToken

data class Feature_discovery(
  val feature_token: FeatureToken,
  val discovered_count: Long,
) {
  class Adapter(
    val feature_tokenAdapter: ColumnAdapter<FeatureToken, String>,
  )
}
