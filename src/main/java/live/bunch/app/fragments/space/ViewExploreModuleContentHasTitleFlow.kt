/*
 * Maps an untyped upstream flow to booleans saying whether each value holds a title, using a new
 * collector per collection.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewExploreModuleContentHasTitleFlow(
    private val flow: Flow<Any?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ViewExploreModuleContentHasTitleCollector(collector))
    }
}
