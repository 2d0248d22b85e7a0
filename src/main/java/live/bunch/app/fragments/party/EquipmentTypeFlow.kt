/*
 * Gives the equipment types of a source flow: collecting subscribes to that flow through an
 * EquipmentTypeCollector, and repeated types pass through unchanged.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.equipment.EquipmentItem
import live.bunch.model.equipment.EquipmentType

class EquipmentTypeFlow(
    private val flow: Flow<EquipmentItem>,
) : Flow<EquipmentType> {
    override suspend fun collect(collector: FlowCollector<EquipmentType>) {
        flow.collect(EquipmentTypeCollector(collector))
    }
}
