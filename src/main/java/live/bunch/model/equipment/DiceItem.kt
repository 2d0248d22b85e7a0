/*
 * Dice equipment: fixed DICE type and name, compared by both.
 */
package live.bunch.model.equipment

class DiceItem: BaseEquipmentItem() {

    override val type: EquipmentType = EquipmentType.DICE
    override val name: String = "Dice"

}
