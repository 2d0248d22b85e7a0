/*
 * Defines a closed set of in-app notification events as one sealed hierarchy, so a `when` over
 * InAppNotificationEvent can be checked for exhaustiveness, and adding a subtype makes every
 * exhaustive `when` handle it. Payload-free cases are singleton objects compared by identity.
 * Cases with a payload are data classes, whose equals, hashCode, toString and copy are built from
 * every primary-constructor property. No subtype holds mutable state or behavior; each only
 * carries what it was constructed with.
 */
package live.bunch.model

import kotlin.time.Duration
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatMessage
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.model.performance.BenchmarkId
import live.bunch.model.shop.ShopItemId
import live.bunch.model.space.SpaceInstanceId

sealed class InAppNotificationEvent {
  object ClubCreated : InAppNotificationEvent()

  data class ClubRoleChanged(
    val clubId: ClubId,
    val accountId: AccountId,
    val clubRole: ClubRole
  ) : InAppNotificationEvent()

  object CopiedItemToClipboard : InAppNotificationEvent()

  object FindingFriends : InAppNotificationEvent()

  data class GameSetUp(val hostId: AccountId, val gameKey: GameKey) : InAppNotificationEvent()

  data class GroupMemberRemoved(val nameOfRemovedUser: String) : InAppNotificationEvent()

  object GroupMembersAdded : InAppNotificationEvent()

  object HomeThemeSaved : InAppNotificationEvent()

  object HomeThemeSaveFailedActiveParty : InAppNotificationEvent()

  object ImageSaved : InAppNotificationEvent()

  data class InvitationSentToRemoteUser(val invitedUserId: AccountId) : InAppNotificationEvent()

  object InviteExternalFriends : InAppNotificationEvent()

  object InviteFriendsToParty : InAppNotificationEvent()

  data class KnockReceived(val senderId: AccountId, val partyId: PartyId) : InAppNotificationEvent()

  data class KnockAccepted(val acceptingUserId: AccountId, val partyId: PartyId) :
    InAppNotificationEvent()

  object KnockSent : InAppNotificationEvent()

  object NetworkDisconnected : InAppNotificationEvent()

  data class OwnerEndedParty(val spaceInstanceId: SpaceInstanceId) : InAppNotificationEvent()

  object ParentalControlsDisabled : InAppNotificationEvent()

  object ParentalControlsEnabled : InAppNotificationEvent()

  object ParentalControlsLocked : InAppNotificationEvent()

  object ParentalControlsUnlocked : InAppNotificationEvent()

  /**
   * pushId is private, so callers cannot read it, but as a data-class constructor property it
   * still counts in equals and hashCode. Two joins by the same account with different push ids are
   * therefore unequal.
   */
  data class ParticipantJoinedParty(
    private val pushId: PushNotificationId?,
    val accountId: AccountId
  ) : InAppNotificationEvent()

  /**
   * Here pushId is public and nullable, so a lock event can exist without any push id.
   */
  data class PartyLocked(
    val pushId: PushNotificationId?,
    val lockerId: AccountId,
    val partyId: PartyId
  ) : InAppNotificationEvent()

  /**
   * breakpointTime is a kotlin.time.Duration rather than a raw number, so its unit travels with
   * the value.
   */
  data class PerformanceBenchmarkBreakpointReached(
    val benchmarkId: BenchmarkId,
    val breakpointTime: Duration
  ) : InAppNotificationEvent()

  /**
   * Instances with the same isResend value are equal, so a first send and a resend compare as
   * distinct events.
   */
  data class PhoneVerificationCodeSent(val isResend: Boolean) : InAppNotificationEvent()

  data class PromptToInviteNewFriendToParty(val friendId: AccountId) : InAppNotificationEvent()

  data class PurchaseCompleted(val id: ShopItemId) : InAppNotificationEvent()

  object ReactionSent : InAppNotificationEvent()

  data class RemovedFromClub(val clubId: ClubId, val accountId: AccountId) : InAppNotificationEvent()

  object ReturnHomeToCustomizeSpace : InAppNotificationEvent()

  /**
   * debugInfo is an arbitrary string and appears in the generated toString.
   */
  data class UnavailableNetworkErrorOccurred(val debugInfo: String) : InAppNotificationEvent()

  data class UnknownErrorOccurred(val debugInfo: String) : InAppNotificationEvent()

  data class UserJoinedClub(val clubId: ClubId) : InAppNotificationEvent()

  object WorkSavedAutomatically : InAppNotificationEvent()

  /**
   * Both selections are nullable, so either side of the change may be absent, for example a change
   * from null to a selection.
   */
  data class ActivitySelectionChanged(
    val partyId: PartyId,
    val activity: ActivitySelection?,
    val previousActivity: ActivitySelection?,
    val selectionChangedBy: AccountId
  ) : InAppNotificationEvent()

  data class ChatMessageReceived(val message: ChatMessage) : InAppNotificationEvent()

  /**
   * chatId is typed as ChatId.Group, so this event cannot carry a club chat id; the club variant
   * below is restricted to ChatId.Club the same way.
   */
  data class GroupChatMessageReceived(val message: ChatMessage, val chatId: ChatId.Group) : InAppNotificationEvent()

  data class ClubChatMessageReceived(val message: ChatMessage, val chatId: ChatId.Club) :
    InAppNotificationEvent()

  /**
   * Unlike the party events above, this pushId is non-null and must always be supplied.
   */
  data class FriendRequestReceived(val pushId: PushNotificationId, val requestorId: AccountId) :
    InAppNotificationEvent()

  data class InvitedToClub(val clubId: ClubId, val inviterId: AccountId) : InAppNotificationEvent()

  data class InvitedToParty(
    val inviterId: AccountId,
    val partyId: PartyId
  ) : InAppNotificationEvent()

  /**
   * The list type allows any length, including empty, and hasMoreFriends is a separate flag stored
   * independently of it.
   */
  data class JoinedSpaceWithFriends(val accountIds: List<AccountId>, val hasMoreFriends: Boolean) :
    InAppNotificationEvent()

  data class FriendCameOnline(val friendId: AccountId) : InAppNotificationEvent()

  data class FriendJoinedSpace(val accountId: AccountId) : InAppNotificationEvent()

  /**
   * The destination space instance is required, while the destination party id may be null.
   */
  data class FriendLeftSpace(
    val friendId: AccountId,
    val destinationSpaceInstanceId: SpaceInstanceId,
    val destinationPartyId: PartyId?
  ) : InAppNotificationEvent()

  data class InvitedToSpaceInstance(val inviterId: AccountId, val spaceInstanceId: SpaceInstanceId) :
    InAppNotificationEvent()

  data class KickedFromSpace(val spaceInstanceId: SpaceInstanceId, val kickerAccountId: AccountId) :
    InAppNotificationEvent()

  data class AccountBlocked(val accountId: AccountId) : InAppNotificationEvent()

  data class AccountReported(val accountId: AccountId) : InAppNotificationEvent()

  data class UserVideoObscured(val accountId: AccountId) : InAppNotificationEvent()

  /**
   * Equality compares activeAccountIds element by element, so the same ids in a different order
   * give unequal events.
   */
  data class ActivityInClub(val clubId: ClubId, val activeAccountIds: List<AccountId>) :
    InAppNotificationEvent()


  object GroupChatCreated : InAppNotificationEvent()

  object YouTubeCameraDisabled : InAppNotificationEvent()
}
