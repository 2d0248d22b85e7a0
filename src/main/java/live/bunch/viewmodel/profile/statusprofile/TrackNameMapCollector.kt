/*
 * Forwards each value downstream as a String; emit throws if a value is not a String.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

internal class TrackNameMapCollector<in T>(
  private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
      collector.emit(value as String)
    }
}
