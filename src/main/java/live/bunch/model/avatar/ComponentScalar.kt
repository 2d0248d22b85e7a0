/*
 * Binds a scalar key to a single float value.
 */
package live.bunch.model.avatar

data class ComponentScalar(
    val key: ScalarKey,
    val value: Float
)
