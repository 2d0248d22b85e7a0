/*
 * Wraps a Boolean flow so every collected value passes through NotificationsIsSelectedCollector,
 * which casts it before forwarding downstream.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationsIsSelectedFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NotificationsIsSelectedCollector(collector))
    }
}
