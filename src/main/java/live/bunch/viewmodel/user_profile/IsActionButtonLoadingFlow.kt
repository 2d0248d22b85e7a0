/*
 * Presents an untyped source flow as Booleans by routing each collect call through a new
 * IsActionButtonLoadingCollector, so a value that fails the cast ends the collection.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonLoadingFlow(
  private val sourceFlow: Flow<Any?>,
) : Flow<Boolean> {
  override suspend fun collect(
    collector: FlowCollector<Boolean>,
  ) = sourceFlow.collect(IsActionButtonLoadingCollector(collector))
}
