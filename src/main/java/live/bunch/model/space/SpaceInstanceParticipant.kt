/*
 * Ties an account in a space instance to its real-time user id and its connection state.
 */
package live.bunch.model.space

import live.bunch.model.AccountId
import live.bunch.model.RtcUserId

public data class SpaceInstanceParticipant(
    val accountId: AccountId,
    private val state: SpaceInstanceParticipantState,
    val appRtcUserId: RtcUserId
)
