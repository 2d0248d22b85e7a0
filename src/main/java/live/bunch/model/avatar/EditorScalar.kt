/*
 * Holds a scalar setting's key with float bounds and an optional interval.
 */
package live.bunch.model.avatar

data class EditorScalar (
    val key: ScalarKey,
    val min: Float,
    val max: Float,
    val interval: Float?,
)
