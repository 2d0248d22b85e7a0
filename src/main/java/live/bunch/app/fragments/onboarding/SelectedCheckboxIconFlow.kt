/*
 * Flow mapping a selection flow to checkbox drawable ids; each collect runs the source again
 * through the icon collector.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCheckboxIconFlow(private val flow: Flow<Boolean>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        flow.collect(SelectedCheckboxIconCollector(collector))
}
