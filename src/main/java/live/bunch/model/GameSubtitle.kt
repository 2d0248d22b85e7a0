/*
 * Wraps a single subtitle string for a game in a type.
 */
package live.bunch.model

data class GameSubtitle(val subtitle: String)
