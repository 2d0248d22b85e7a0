/*
 * True only when the receiver is true and no item is set.
 */
package live.bunch.app.fragments.party

import live.bunch.model.equipment.EquipmentItem

internal infix fun Boolean.equipmentCleared(item: EquipmentItem?) = this && item == null
