/*
 * Declares the contract between notification display code and the objects behind each
 * notification. A top-level view model publishes at most one current item, or null, plus a
 * separate visibility flag, and each notification kind is a nested interface extending one shared
 * base. Display data is mostly exposed as flows so a view can update while an item is shown, and
 * user actions come back as argument-less callback methods. A view can pick a layout by checking
 * which nested interface an item implements, then collect that kind's flows; every kind inherits
 * the dismiss callback from the base.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubRole
import live.bunch.model.space.SpaceType
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.metrics.InAppNotificationTrackingInfoProvider
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * View model for showing views in response to in-app notifications.
 */
interface InAppNotificationViewModel {

    /** Notification to show. */
    val notification: Flow<NotificationItemViewModel?>

    /** Whether or not the notification is currently visible. */
    val isVisible: Flow<Boolean>

    /**
     * Shared base of every notification kind below; it also extends Diffable and
     * InAppNotificationTrackingInfoProvider, so each implementation must meet those contracts as
     * well as its own.
     */
    interface NotificationItemViewModel : Diffable, InAppNotificationTrackingInfoProvider {

        // Called when the user dismisses the item by gesture; for kinds with an empty body, such
        // as CopiedToClipboardViewModel, this is the only action they expose.
        fun onDismissGestured()

    }

    interface GameSetUpViewModel : NotificationItemViewModel {

        val hostName: Flow<String>

        val gameName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        fun onLaunchGameTapped()

    }

    interface FriendRequestReceivedViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        fun onAcceptTapped()

    }

    interface KnockReceivedViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        fun onAcceptTapped()

    }

    interface PromptToInviteNewFriendToPartyViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        fun onInviteTapped()

    }

    interface FollowFriendNotificationViewModel : NotificationItemViewModel {
        val displayName: Flow<String>
        val profilePicture: Flow<ProfilePicture>
        val destinationName: Flow<String>
        val destinationIsTheirHomeSpace: Flow<Boolean>
        val destinationIsHomeSpace: Flow<Boolean>
        fun onJoinTapped()
    }

    interface InvitedToSpaceInstanceViewModel : NotificationItemViewModel {

        val profilePicture: Flow<ProfilePicture>

        val displayName: Flow<String>

        fun onLeaveAndJoinTapped()

    }

    interface InvitedToPartyViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        /**
         * May emit null, so the view needs a form of the invitation text without a game title.
         */
        val gameTitle: Flow<String?>

        /**
         * Chooses only the button's label: both JOIN and LEAVE_AND_JOIN lead to the same
         * onLeaveAndJoinTapped callback, which is not told which label was shown.
         */
        val buttonType: Flow<ButtonType>

        fun onLeaveAndJoinTapped()

        enum class ButtonType { JOIN, LEAVE_AND_JOIN }

    }

    interface PartyLockedViewModel : NotificationItemViewModel {

        /**
         * isMyself and displayName are independent flows, so a view reading both must combine them
         * and may see one update before the other.
         */
        val isMyself: Flow<Boolean>

        val displayName: Flow<String>

    }

    interface FriendCameOnlineViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        fun onInviteTapped()

    }

    interface FriendJoinedSpaceViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

    }

    interface JoinedSpaceWithFriendsViewModel : NotificationItemViewModel {

        /**
         * Elements are String?, so single names can be null even in a non-empty list; code joining
         * them must skip or replace the null entries.
         */
        val displayNames: Flow<List<String?>>

    }

    interface ParticipantJoinedPartyViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

    }

    interface CopiedToClipboardViewModel : NotificationItemViewModel

    interface InvitationSentViewModel : NotificationItemViewModel

    interface KnockSentViewModel : NotificationItemViewModel

    interface DeveloperOptionsEnabledViewModel : NotificationItemViewModel

    interface NetworkDisconnectedViewModel : NotificationItemViewModel

    interface ErrorOccurredViewModel : NotificationItemViewModel {

        /**
         * May emit null, so the error view must also work with no debug text.
         */
        val debugInfo: Flow<String?>

    }

    interface PerformanceBenchmarkBreakpointReachedViewModel : NotificationItemViewModel {

        /**
         * A plain String rather than a flow, so a view reads it directly instead of collecting it.
         */
        val breakpointDescription: String

    }

    interface AccountBlockedViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

    }

    interface AccountReportedViewModel : NotificationItemViewModel

    interface KickedFromSpaceViewModel : NotificationItemViewModel {

        /**
         * spaceName and spaceType may both be null while spaceOwnersName may not, so the text must
         * still read correctly with only the owner's name.
         */
        val spaceName: Flow<String?>

        val spaceType: Flow<SpaceType?>

        val spaceOwnersName: Flow<String>

    }

    interface ChatMessageReceivedViewModel : NotificationItemViewModel {

        val textContent: Flow<String>

        val displayName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        fun onReplyTapped()

    }

    interface OwnerEndedPartyViewModel : NotificationItemViewModel {

        val spaceOwnersName: Flow<String>

    }

    interface GroupChatMessageReceivedViewModel : NotificationItemViewModel {

        val textContent: Flow<String>

        val displayName: Flow<String>

        val profilePictures: Flow<List<DiffableProfilePicture>>

        fun onReplyTapped()

    }

    interface GroupChatCreatedViewModel : NotificationItemViewModel

    interface GroupMembersAddedViewModel : NotificationItemViewModel

    interface GroupMemberRemovedViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

    }

    interface HomeThemeSavedViewModel : NotificationItemViewModel

    interface HomeThemeSaveFailedActivePartyViewModel : NotificationItemViewModel

    interface PurchaseCompletedViewModel : NotificationItemViewModel {

        /**
         * May emit null; because ItemType is sealed, a when over a non-null value is exhaustive
         * with just the two subclasses below.
         */
        val itemType: Flow<ItemType?>

        sealed class ItemType {
            // A data class, so two bundles with the same amount compare equal, for example
            // TokenBundle(100) == TokenBundle(100).
            data class TokenBundle(val amount: Int) : ItemType()
            // value is nullable too, so a Name may still carry no text.
            data class Name(val value: String?) : ItemType()
        }

    }

    interface ParentalControlsEnabledViewModel : NotificationItemViewModel

    interface ParentalControlsDisabledViewModel : NotificationItemViewModel

    interface ParentalControlsUnlockedViewModel : NotificationItemViewModel

    interface ParentalControlsLockedViewModel : NotificationItemViewModel

    interface PhoneNumberVerificationCodeResentViewModel : NotificationItemViewModel

    interface WorkSavedAutomaticallyViewModel : NotificationItemViewModel

    interface InviteFriendsToPartyViewModel : NotificationItemViewModel {

        fun onInviteTapped()

    }

    interface InviteExternalFriendsViewModel : NotificationItemViewModel {

        fun onInviteTapped()

    }

    interface YouTubeVideoChangedViewModel : NotificationItemViewModel {

        enum class ChangeType { STARTED, CHANGED, ENDED }

        val displayName: Flow<String>
        /**
         * Not a flow, so a view reads the change type directly rather than observing it for
         * changes, while displayName is still collected.
         */
        val changeType: ChangeType

    }

    interface YouTubeVolumeCausingEchoViewModel : NotificationItemViewModel {

        fun onAdjustTapped()

    }

    interface YouTubeCameraDisabledViewModel : NotificationItemViewModel

    interface ReturnHomeToCustomizeSpaceViewModel : NotificationItemViewModel

    interface UserVideoObscuredViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        fun onRevealTapped()

    }

    interface ImageSavedViewModel : NotificationItemViewModel

    interface ClubChatMessageReceivedViewModel : NotificationItemViewModel {

        val textContent: Flow<String>

        val clubName: Flow<String>

        val clubIcon: Flow<ClubIcon>

        fun onReplyTapped()

    }

    interface JoinedClubViewModel : NotificationItemViewModel {

        val clubName: Flow<String>

        val clubIcon: Flow<ClubIcon>

        fun onEnterClubTapped()

    }

    interface InvitedToClubNotificationViewModel : NotificationItemViewModel {

        val clubName: Flow<String>

        val clubIcon: Flow<ClubIcon>

        val inviterName: Flow<String>

        /**
         * Separate from onAcceptTapped: tapping the notification body and tapping the accept
         * button reach different callbacks.
         */
        fun onNotificationTapped()

        fun onAcceptTapped()

    }

    interface ActivityInClubViewModel : NotificationItemViewModel {

        val clubIcon: Flow<ClubIcon>

        val clubName: Flow<String>

        val participantNames: Flow<List<String>>

        fun onEnterClubTapped()

    }

    interface ClubRoleChangedViewModel : NotificationItemViewModel {

        val displayName: Flow<String>

        val clubName: Flow<String>

        val clubIcon: Flow<ClubIcon>

        val clubRole: Flow<ClubRole>

        fun onEnterClubTapped()

    }

    interface ClubCreatedViewModel : NotificationItemViewModel

    interface FindingFriendsViewModel : NotificationItemViewModel {

        fun onSoundsGoodTapped()

    }

    interface RemovedFromClubNotificationViewModel : NotificationItemViewModel {
        /**
         * Nullable here, unlike clubName on the other club notification kinds, so the removal text
         * needs a form without the club's name.
         */
        val clubName: Flow<String?>
        val displayName: Flow<String>
    }

}
