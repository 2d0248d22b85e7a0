package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

/**
 * Collecting this starts a new upstream collection each time, forwarding every icon URL in order.
 */
class GameIconUrlFlow(private val `$this_unsafeTransform`: Flow<URL?>) : Flow<URL?> {
  override suspend fun collect(collector: FlowCollector<URL?>) {
    `$this_unsafeTransform`.collect(GameIconUrlFlowCollector(collector))
  }
}
