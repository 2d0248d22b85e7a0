/*
 * Lists four equipment kinds; each shown item class reports one.
 */
package live.bunch.model.equipment

enum class EquipmentType {
    COIN_FLIP,
    ROCK_PAPER_SCISSORS,
    BEACH_BALL,
    DICE,
    ;
}
