/*
 * Picks the action a club member's row offers from friendship, presence and party state. Without
 * friend details there is no action. A friend who is online and in the space's breakout party gets
 * IN_SAME_PARTY, otherwise KNOCK for a locked party or JOIN. An offline or unknown presence yields
 * WAVE.
 */
package live.bunch.viewmodel.clubs

import live.bunch.model.PartyDetails
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space

/**
 * Resolves which action the user item offers for the given friend and presence.
 */
internal class ActionTypeResolver {

    suspend operator fun invoke(
        friendDetails: FriendDetails?,
        space: Space?,
        accountPresence: AccountPresenceStatus?,
        partyDetails: PartyDetails?
    ): ClubDetailsViewModel.UserItemViewModel.ActionType {
        if (friendDetails == null) {
            return ClubDetailsViewModel.UserItemViewModel.ActionType.NONE
        }

        return when (val status = accountPresence?.status) {
            is AccountPresenceStatus.Status.Online -> {
                val partyId = status.partyPresence?.partyId
                // The non-null partyId check matters: without it, a friend with no party presence
                // and a space with no breakout party would both give null and wrongly match.
                if (partyId != null && space?.breakoutParty?.partyDetails?.id == status.partyPresence?.partyId) {
                    ClubDetailsViewModel.UserItemViewModel.ActionType.IN_SAME_PARTY
                } else if (partyDetails?.privacyMode?.isLocked == true) {
                    ClubDetailsViewModel.UserItemViewModel.ActionType.KNOCK
                } else {
                    ClubDetailsViewModel.UserItemViewModel.ActionType.JOIN
                }
            }
            is AccountPresenceStatus.Status.Offline -> {
                ClubDetailsViewModel.UserItemViewModel.ActionType.WAVE
            }
            null -> {
                ClubDetailsViewModel.UserItemViewModel.ActionType.WAVE
            }
        }
    }
}
