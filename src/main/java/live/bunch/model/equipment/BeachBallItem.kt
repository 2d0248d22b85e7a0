/*
 * Beach ball equipment: fixed type and name, compared by both.
 */
package live.bunch.model.equipment

class BeachBallItem: BaseEquipmentItem() {

    override val type: EquipmentType = EquipmentType.BEACH_BALL
    override val name: String = "Beach Ball"

}
