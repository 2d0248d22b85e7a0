/*
 * Rock-paper-scissors equipment: fixed type and name, compared by both.
 */
package live.bunch.model.equipment

class RockPaperScissorsItem: BaseEquipmentItem() {

    override val type: EquipmentType = EquipmentType.ROCK_PAPER_SCISSORS
    override val name: String = "Duel"

}
