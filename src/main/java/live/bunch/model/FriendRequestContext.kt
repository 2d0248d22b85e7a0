/*
 * Lists the contexts a friend request can be sent from, including UNSPECIFIED.
 */
package live.bunch.model

enum class FriendRequestContext {
    UNSPECIFIED,
    EXTERNAL_INVITE,
    FRIEND_SUGGESTION_POST_PARTY,
    FRIEND_SUGGESTION_MUTUAL_FRIEND,
    BROWSE,
    CONTACT_INVITATION,
}
