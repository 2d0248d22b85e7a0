/*
 * Defines a closed set of update messages as one sealed class hierarchy. Each case is either a
 * data class carrying the ids and model values for that update, or an object when the update has
 * no payload. Because the hierarchy is sealed, a `when` over SessionUpdateResponse can be
 * exhaustive, and adding a case breaks every such `when` that lacks an else branch. Data class
 * cases compare by field values, while object cases are singletons. The nested Reason hierarchy
 * under RemovedFromSpace follows the same pattern.
 */
package live.bunch.network.session

import kotlin.time.Duration
import live.bunch.model.AccountId
import live.bunch.model.FriendProspect
import live.bunch.model.GameKey
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.PingId
import live.bunch.model.UserProfile
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.avatar.Avatar
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceDetails
import live.bunch.model.space.SpaceInstanceId

sealed class SessionUpdateResponse {
    /**
     * maxIdleTime is a kotlin.time.Duration, so its unit travels with the value instead of being a
     * bare number.
     */
    data class SessionStreamInitialContext(val maxIdleTime: Duration) : SessionUpdateResponse()

    /**
     * Both activity fields are nullable, so a change to or from having no selection can be
     * expressed, and the type does not prevent them from being equal.
     */
    data class ActivitySelectionChanged(
        val partyId: PartyId,
        val activity: ActivitySelection?,
        val previousActivity: ActivitySelection?,
        val selectionChangedBy: AccountId,
    ) : SessionUpdateResponse()

    data class InvitedToParty(val inviterId: AccountId, val partyId: PartyId) : SessionUpdateResponse()

    data class ServerPing(val pingId: PingId) : SessionUpdateResponse()

    data class KnockReceived(val senderId: AccountId, val partyId: PartyId) : SessionUpdateResponse()
    data class KnockAccepted(val acceptingUserId: AccountId, val partyId: PartyId) : SessionUpdateResponse()

    /**
     * gameKey is nullable, so a link can arrive without a key.
     */
    data class GameSessionLinked(
        val partyId: PartyId,
        val gameKey: GameKey?,
    ) : SessionUpdateResponse()

    data class GameSessionUnlinked(val partyId: PartyId) : SessionUpdateResponse()

    data class SpaceCustomizationUpdated(
        val spaceId: SpaceId,
        val customizations: List<SpaceCustomization>,
    ) : SessionUpdateResponse()

    /**
     * hasMoreFriends sits beside accountIds, so the list does not have to hold every friend.
     */
    data class JoinedSpaceInstanceWithFriends(
        val accountIds: List<AccountId>,
        val hasMoreFriends: Boolean,
    ) : SessionUpdateResponse()

    data class RemovedFromSpace(
        val spaceInstanceId: SpaceInstanceId,
        val reason: Reason,
    ) : SessionUpdateResponse() {

        /**
         * Reason is sealed, so a handler can match every removal cause exhaustively; only Kicked
         * carries data.
         */
        sealed class Reason {
            data class Kicked(
                val kickerId: AccountId,
            ) : Reason()

            /**
             * The payload-free reasons are objects, so matching them with `is` or `==` both work.
             */
            object Left : Reason()

            object Timeout : Reason()

            object Unspecified : Reason()

            object UserEnded : Reason()
        }
    }

    data class InvitedToSpaceInstance(
        val inviterId: AccountId,
        val spaceInstanceId: SpaceInstanceId,
    ) : SessionUpdateResponse()

    data class UserProfileChanged(val profile: UserProfile) : SessionUpdateResponse()

    data class AvatarChanged(val avatar: Avatar) : SessionUpdateResponse()

    data class FriendAdded(val presenceStatus: AccountPresenceStatus) : SessionUpdateResponse()

    data class FriendRemoved(val accountId: AccountId) : SessionUpdateResponse()

    data class FriendPartyChanged(val partyDetails: PartyDetails) : SessionUpdateResponse()

    data class FriendOnlinePresenceChanged(val presenceStatus: AccountPresenceStatus) : SessionUpdateResponse()

    data class InvitedToClub(val invitingAccountId: AccountId, val clubId: ClubId) : SessionUpdateResponse()
    data class ClubRoleChanged(val clubId: ClubId, val accountId: AccountId, val clubRole: ClubRole) : SessionUpdateResponse()

    data class ActivityInClub(val clubId: ClubId, val activeAccountIds: List<AccountId>) : SessionUpdateResponse()

    /**
     * spaceInstanceId and spaceDetails are nullable independently; the type does not force them to
     * be null together.
     */
    data class FriendSpaceChanged(val friendId: AccountId, val spaceInstanceId: SpaceInstanceId?, val spaceDetails: SpaceDetails?) : SessionUpdateResponse()

    /**
     * This case carries no list itself; it only signals that a change happened.
     */
    object FriendRequestListChanged : SessionUpdateResponse()

    object TosWarningRaised : SessionUpdateResponse()

    data class SpaceInstanceStatusUpdated(val spaceInstanceDetails: SpaceInstanceDetails) : SessionUpdateResponse()

    data class FriendJoinedSpaceInstance(val accountId: AccountId) : SessionUpdateResponse()

    data class SpacePartyStatusUpdated(val partyDetails: PartyDetails) : SessionUpdateResponse()

    data class NewFriendProspectsMatchedNotice(val friendProspect: FriendProspect) : SessionUpdateResponse()

    data class PartyStatusUpdated(val partyDetails: PartyDetails) : SessionUpdateResponse()

    /**
     * totalMatches is a separate Int, so the type does not require it to equal
     * friendProspects.size.
     */
    data class UploadedFriendProspectMatchedNotice(val friendProspects: List<FriendProspect>, val totalMatches: Int) : SessionUpdateResponse()
}
