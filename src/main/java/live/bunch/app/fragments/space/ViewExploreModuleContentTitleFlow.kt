/*
 * Maps an untyped upstream flow to title strings by passing each value through a title collector
 * bound to the view binding.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.databinding.ViewExploreContentBinding

class ViewExploreModuleContentTitleFlow(
    private val flow: Flow<Any?>,
    private val binding: ViewExploreContentBinding,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call builds a new collector, so separate collections share no state.
        flow.collect(ViewExploreModuleContentTitleCollector(collector, binding))
    }
}
