/*
 * Presents an untyped flow as Flow<Boolean>, wrapping each downstream collector in
 * IsShuffleEnabledCollector on every collect.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsShuffleEnabledFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsShuffleEnabledCollector(collector))
    }
}
