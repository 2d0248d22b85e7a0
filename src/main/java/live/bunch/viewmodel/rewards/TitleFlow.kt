/*
 * Each collect runs the source title flow through a TitleCollector, and the values pass through
 * unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleFlow(val originalFlow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        originalFlow.collect(TitleCollector(collector))
    }
}
