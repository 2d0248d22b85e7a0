/*
 * Marks an instance as passive or active; these are the only two states.
 */
package live.bunch.model.space

public enum class SpaceInstanceStatus {
    PASSIVE,
    ACTIVE
}
