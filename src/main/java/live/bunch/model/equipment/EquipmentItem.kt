/*
 * Sealed type-and-name contract; implementers must share this module and package.
 */
package live.bunch.model.equipment

sealed interface EquipmentItem {
    val type: EquipmentType
    val name: String
}
