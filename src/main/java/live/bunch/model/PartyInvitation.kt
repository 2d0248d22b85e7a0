/*
 * Records an invitation to a party, with its inviter and expiration time.
 */
package live.bunch.model

data class PartyInvitation(
    private val inviter: AccountId,
    val partyId: PartyId,
    val expiration: Timestamp
)
