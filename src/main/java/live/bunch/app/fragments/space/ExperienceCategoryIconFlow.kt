/*
 * Adapts a flow of nullable experience details into a flow of Int by collecting the upstream
 * through an ExperienceCategoryIconCollector that wraps the downstream collector.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.ExperienceDetails

/* Inlined */
class ExperienceCategoryIconFlow(private val upstream: Flow<ExperienceDetails?>) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(ExperienceCategoryIconCollector(collector))
  }
}
