/*
 * Wraps an instance's raw string id; the empty companion lets code attach companion extensions.
 */
package live.bunch.model.space

public data class SpaceInstanceId(public val rawValue: String) {
    public companion object
}
