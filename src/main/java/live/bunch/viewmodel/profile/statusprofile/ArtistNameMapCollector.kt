/*
 * Casts each value to String and forwards it; a non-String value, or null, makes emit throw.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

internal class ArtistNameMapCollector<in T>(
  private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
      collector.emit(value as String)
    }
}
