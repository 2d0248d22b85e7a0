/*
 * Turns nullable experience details into category labels. Each collect starts a new upstream
 * collection through a fresh ExperienceCategoryLabelCollector that holds the caller's collector
 * and the fragment.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.ExperienceDetails

/* Inlined */
class ExperienceCategoryLabelFlow(private val upstream: Flow<ExperienceDetails?>,
    private val fragment: ExploreModuleFragment) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    upstream.collect(ExperienceCategoryLabelCollector(collector, fragment))
  }
}
