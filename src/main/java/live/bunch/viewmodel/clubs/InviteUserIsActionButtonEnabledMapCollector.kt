/*
 * Relays each action button enabled flag to the downstream collector exactly as received,
 * including repeated values.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class InviteUserIsActionButtonEnabledMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
