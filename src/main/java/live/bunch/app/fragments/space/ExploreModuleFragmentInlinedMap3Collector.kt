/*
 * Forwards each upstream element downstream as a Boolean telling whether it was non-null.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.ExperienceDetails

/* Inlined */
class ExploreModuleFragmentInlinedMap3Collector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<ExperienceDetails?> {
  override suspend fun emit(value: ExperienceDetails?) {
    // Null gives false; any details object gives true.
    downstream.emit(value != null)
  }
}
