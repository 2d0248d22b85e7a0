/*
 * Wraps a friend prospect id string; instances compare by value.
 */
package live.bunch.model

data class FriendProspectId(val value: String)
