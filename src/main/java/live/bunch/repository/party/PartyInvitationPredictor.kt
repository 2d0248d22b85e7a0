/*
 * Returns a copy of an invitations map that assumes an invitation from the given inviter to the
 * given party. The assumed invitation expires thirty seconds after the repository's current time,
 * and the input map is left unchanged.
 */
package live.bunch.repository.party

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.PartyInvitation

internal class PartyInvitationPredictor(
    private val partyId: PartyId,
    private val inviterId: AccountId,
    private val repository: PartyRepositoryImpl
) : (Map<PartyId, List<PartyInvitation>>) -> Map<PartyId, List<PartyInvitation>> {
    override fun invoke(invitations: Map<PartyId, List<PartyInvitation>>): Map<PartyId, List<PartyInvitation>> {
        return invitations.toMutableMap().apply {
            // put replaces any existing invitations for this party with the single predicted one,
            // so other parties keep their lists.
            put(
                partyId,
                listOf(
                    PartyInvitation(
                        inviter = inviterId,
                        partyId = partyId,
                        expiration = repository.timestampProvider.currentTime + 30.toDuration(DurationUnit.SECONDS)
                    )
                )
            )
        }
    }
}
