/*
 * Casts each value to URL and forwards it downstream; a value of any other type makes emit throw.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class AlbumArtUrlMapCollector<in T>(
  private val collector: FlowCollector<URL>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
      collector.emit(value as URL)
    }
}
