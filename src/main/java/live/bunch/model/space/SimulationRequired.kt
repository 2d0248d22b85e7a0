/*
 * YES, NO and NOT_ALLOWED answers, plus UNSPECIFIED and UNRECOGNIZED fallback values.
 */
package live.bunch.model.space

enum class SimulationRequired {
    UNSPECIFIED,
    UNRECOGNIZED,
    YES,
    NO,
    NOT_ALLOWED
}
