/*
 * Coin-flip equipment: fixed COIN_FLIP type and name, compared by both.
 */
package live.bunch.model.equipment

class CoinFlipItem: BaseEquipmentItem() {

    override val type: EquipmentType = EquipmentType.COIN_FLIP
    override val name: String = "Flip Coin"

}
