/*
 * Presents an untyped source flow as Strings by collecting it through a GameNameCollector, so a
 * value that fails the cast ends the collection.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameNameFlow(
  private val sourceFlow: Flow<Any?>,
) : Flow<String> {
  override suspend fun collect(
    collector: FlowCollector<String>,
  ) = sourceFlow.collect(GameNameCollector(collector))
}
