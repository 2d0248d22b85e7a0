/*
 * Passes on only the type of each equipment item; the source never emits null, so every item gives
 * exactly one type.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.equipment.EquipmentItem
import live.bunch.model.equipment.EquipmentType

class EquipmentTypeCollector(
    private val collector: FlowCollector<EquipmentType>,
) : FlowCollector<EquipmentItem> {
    override suspend fun emit(value: EquipmentItem) {
        collector.emit(value.type)
    }
}
