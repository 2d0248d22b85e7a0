/*
 * Maps an untyped upstream flow to drawable resource ids, which the icon collector picks for each
 * value.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewExploreModuleContentIconFlow(
    private val flow: Flow<Any?>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ViewExploreModuleContentIconCollector(collector))
    }
}
