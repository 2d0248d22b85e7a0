/*
 * Emits true when the value is an ExperienceDetails and false when it is null; any other non-null
 * type throws on the cast.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.ExperienceDetails

class ViewExploreModuleContentDetailsCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit((value as ExperienceDetails?) != null)
    }
}
