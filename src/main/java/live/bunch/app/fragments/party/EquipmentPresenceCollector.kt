/*
 * Sends true downstream whenever an equipment item arrives, and false whenever the upstream value
 * is null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.equipment.EquipmentItem

class EquipmentPresenceCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<EquipmentItem?> {
    override suspend fun emit(value: EquipmentItem?) {
        collector.emit(value != null)
    }
}
