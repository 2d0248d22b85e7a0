/*
 * Presents an untyped source flow as a flow of ExperienceDetails. Each collect wraps the caller's
 * collector, so every source value is cast as it is emitted.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.ExperienceDetails

class SpaceExperienceDetailsFlow(
    private val source: Flow<*>,
) : Flow<ExperienceDetails> {
    override suspend fun collect(collector: FlowCollector<ExperienceDetails>) {
        source.collect(SpaceExperienceDetailsCollector(collector))
    }
}
