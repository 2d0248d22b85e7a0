/*
 * Links a friend prospect ID to a public profile and its matched contact.
 */
package live.bunch.model

data class FriendProspect(
    val friendProspectId: FriendProspectId,
    val userPublicProfile: UserPublicProfile,
    val matchedContact: ContactMatched,
)
