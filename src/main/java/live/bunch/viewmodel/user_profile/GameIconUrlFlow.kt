/*
 * Presents an untyped source flow as URL values by routing each collect call through a new
 * GameIconUrlCollector, so a value that fails the cast ends the collection.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class GameIconUrlFlow(
  private val sourceFlow: Flow<Any?>,
) : Flow<URL> {
  override suspend fun collect(
    collector: FlowCollector<URL>,
  ) = sourceFlow.collect(GameIconUrlCollector(collector))
}
