/*
 * Passes each value on as ExperienceDetails. If the source sends another type, the cast fails when
 * the value is emitted and collection stops.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.ExperienceDetails

class SpaceExperienceDetailsCollector<T>(
    private val downstream: FlowCollector<ExperienceDetails>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as ExperienceDetails))
    }
}
