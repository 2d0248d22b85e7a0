/*
 * Holds a battery charge fraction; construction throws IllegalArgumentException unless it lies
 * within 0..1.
 */
package live.bunch.model.performance

data class BatteryCharge (
    val charge: Float
) {
    init {
        require(charge in 0f..1f) {
            "Charge must be between 0 and 1 (received $charge)"
        }
    }
}
