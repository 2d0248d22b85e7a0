/*
 * Maps a nullable experience-details flow to Booleans, true when a value is present.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.ExperienceDetails

/* Inlined */
class ExploreModuleFragmentInlinedMap3(private val upstream: Flow<ExperienceDetails?>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect call wraps the given collector afresh and collects upstream once.
    upstream.collect(ExploreModuleFragmentInlinedMap3Collector(collector))
  }
}
