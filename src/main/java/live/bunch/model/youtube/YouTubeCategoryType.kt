/*
 * Fixed set of YouTube category values; ordinals follow declaration order.
 */
package live.bunch.model.youtube

public enum class YouTubeCategoryType {
    FOR_YOU,
    MUSIC,
    GAMING,
    MOVIES,
    COMEDY,
    SPORTS
}
