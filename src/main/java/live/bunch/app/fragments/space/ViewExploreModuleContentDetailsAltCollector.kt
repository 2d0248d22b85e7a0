/*
 * Emits whether the value is non-null experience details; null gives false, and a value of any
 * other type throws on the cast.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.ExperienceDetails

class ViewExploreModuleContentDetailsAltCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit((value as ExperienceDetails?) != null)
    }
}
