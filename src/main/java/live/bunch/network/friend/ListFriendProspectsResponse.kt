/*
 * An immutable result that pairs the list of friend prospects with the list of high potential
 * contacts.
 */
package live.bunch.network.friend

import live.bunch.model.FriendProspect
import live.bunch.model.HighPotentialContact

data class ListFriendProspectsResponse(
    val friendProspects: List<FriendProspect>,
    val highPotentialContacts: List<HighPotentialContact>,
)
