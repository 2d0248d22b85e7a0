package live.bunch.viewmodel.util

import live.bunch.model.PartyParticipant
import live.bunch.model.UserProfile

/**
 * A participant in a party together with the account's profile and a flag for
 * whether it belongs to the caller.
 */
data class SortedParticipantItem(
    val participant: PartyParticipant,
    val profile: UserProfile?,
    val isSelf: Boolean
)
