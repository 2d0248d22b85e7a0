/*
 * Exposes an untyped flow as a Flow of URL, casting every upstream value through
 * AlbumArtUrlMapCollector while it is collected.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class AlbumArtUrlMapFlow(
  private val upstream: Flow<*>
): Flow<URL> {

    override suspend fun collect(collector: FlowCollector<URL>) = upstream
      .collect(AlbumArtUrlMapCollector(collector))
}
