/*
 * Friendship state between two users; the pending states record which side must respond.
 */
package live.bunch.model

enum class FriendState {
    FRIENDS,
    NOT_FRIENDS,
    PENDING_WAITING_ON_THEM,
    PENDING_WAITING_ON_ME,
}
