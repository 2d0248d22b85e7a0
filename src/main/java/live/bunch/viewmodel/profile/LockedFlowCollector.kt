/*
 * Maps each party details value to its locked flag.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

class LockedFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val input = value as PartyDetails?
        val isLocked = input?.privacyMode?.isLocked ?: false
        collector.emit(isLocked)
    }
}
