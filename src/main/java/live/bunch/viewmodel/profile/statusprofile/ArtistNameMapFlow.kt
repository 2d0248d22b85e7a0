/*
 * Exposes an untyped flow as a Flow of String, casting every upstream value through
 * ArtistNameMapCollector during collection.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArtistNameMapFlow(
  private val upstream: Flow<*>
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) = upstream
      .collect(ArtistNameMapCollector(collector))
}
