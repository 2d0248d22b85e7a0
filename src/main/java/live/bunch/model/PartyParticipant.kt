/*
 * Describes one party member: account, two RTC user ids and optional game status.
 */
package live.bunch.model

data class PartyParticipant(
    val accountId: AccountId,
    val appRtcUserId: RtcUserId,
    val sdkRtcUserId: RtcUserId,
    val gameStatus: UserGameStatus?
)
