/*
 * Holds an experiment variant's value and payload; the private id still counts in equality.
 */
package live.bunch.model

data class Variant(
    private val id: ExperimentId,
    val value: String?,
    val payload: Any?,
)
