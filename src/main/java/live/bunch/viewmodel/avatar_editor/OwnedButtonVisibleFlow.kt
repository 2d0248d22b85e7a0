/*
 * Routes every upstream Boolean through an OwnedButtonVisibleCollector, so each collect call
 * starts its own upstream collection that feeds the caller's collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OwnedButtonVisibleFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(collector = OwnedButtonVisibleCollector(collector))
    }
}
