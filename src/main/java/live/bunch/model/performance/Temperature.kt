package live.bunch.model.performance

/**
 * Wraps one Double, named as degrees Celsius, with no conversion or range check.
 */
data class Temperature(val celsius: Double)
