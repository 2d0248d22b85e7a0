/*
 * Relays a nullable URL flow through a casting collector, so every value, null included, reaches
 * the downstream unchanged.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class GameIconUrlFlow(private val upstream: Flow<URL?>) : Flow<URL?> {
  override suspend fun collect(collector: FlowCollector<URL?>) {
    upstream.collect(GameIconUrlFlowCollector(collector))
  }
}
