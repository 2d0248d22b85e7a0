/*
 * Immutable user record of id, name and avatar, compared by value.
 */
package live.bunch.overlay.model

data class User(val id: String, val name: String, val avatar: String)
