package live.bunch.model.performance

/**
 * Ordered by rising temperature, so ordinal comparisons reflect severity, from NOMINAL coolest to
 * CRITICAL hottest.
 */
enum class ThermalState {
    /* Under normal thermal conditions. */
    NOMINAL,
    /* Slightly elevated temperature, but still within safe operating ranges. */
    FAIR,
    /* Getting hot, at the upper limit of safe operating temperatures. Discretionary functions may be throttled. */
    SERIOUS,
    /* Dangerously hot. Immediate steps should be taken to cool the device. */
    CRITICAL
}
