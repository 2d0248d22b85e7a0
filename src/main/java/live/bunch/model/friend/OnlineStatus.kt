/*
 * Three-state enum whose ordinals follow declaration order, so reordering changes them.
 */
package live.bunch.model.friend

enum class OnlineStatus {
    ONLINE,
    OFFLINE,
    INVISIBLE,
}
