/*
 * Declares the party operations: knocking, inviting, leaving and locking, game links and game
 * status, and lookups between account IDs and RTC video user IDs. One-shot actions are suspend
 * functions returning ApiResult. Ongoing state, such as knock, invite and joinability status, is
 * exposed as flows keyed by party or account ID.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.URL
import live.bunch.model.UserGameStatus
import live.bunch.model.activity.ActivitySelection
import live.bunch.network.ApiResult
import live.bunch.video.UserVideoAudioState

interface PartyRepository {
    suspend fun acceptPartyKnock(knockingAccountId: AccountId): ApiResult<Unit>
    /**
     * The video lookups are flows of nullable IDs, so a caller can see no match as null rather
     * than an error.
     */
    fun accountIdForVideoUser(rtcUserId: RtcUserId): Flow<AccountId?>
    fun appVideoUserForAccountId(accountId: AccountId): Flow<RtcUserId?>
    suspend fun generateAuthenticatedGameSessionLink(gameKey: GameKey, gameSessionId: GameSessionId): ApiResult<URL>
    suspend fun generateGameLink(): ApiResult<URL>
    val myGameStatus: Flow<UserGameStatus?>
    suspend fun getPartyDetails(id: PartyId): ApiResult<PartyDetails>
    suspend fun inviteToParty(friendAccountId: AccountId): ApiResult<Unit>
    fun isAccountInvited(friendAccountId: AccountId): Flow<Boolean>
    fun isPartyJoinableWithoutKnocking(partyId: PartyId): Flow<Boolean>
    fun isPartyKnocked(partyId: PartyId): Flow<Boolean>
    suspend fun leaveParty(explicitLeave: Boolean): ApiResult<Unit>
    fun participantPartyIdFromParties(accountId: AccountId, parties: Set<PartyId>): Flow<PartyId?>
    fun partyDetails(id: PartyId): Flow<PartyDetails?>
    suspend fun partyKnock(id: PartyId): ApiResult<Unit>
    /**
     * This overload lets a knock target a party share code instead of a PartyId.
     */
    suspend fun partyKnock(code: ShareCode.PartyCode): ApiResult<Unit>
    fun sdkVideoUserForAccountId(accountId: AccountId): Flow<RtcUserId?>
    fun videoUserVideoAudioStateForAccountId(accountId: AccountId): Flow<UserVideoAudioState>
    suspend fun setActivitySelection(activitySelection: ActivitySelection?): ApiResult<Unit>
    suspend fun setMyGameStatus(status: UserGameStatus): ApiResult<Unit>
    suspend fun setMyPartyLocked(locked: Boolean): ApiResult<Unit>
}
