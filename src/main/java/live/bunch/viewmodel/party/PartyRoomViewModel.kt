package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

import live.bunch.model.FriendState
import live.bunch.model.ProfilePicture
import live.bunch.model.RtcUserId
import live.bunch.model.URL
import live.bunch.model.activity.ActivityType
import live.bunch.model.block.BlurStatus
import live.bunch.model.equipment.EquipmentItem
import live.bunch.viewmodel.lists.Diffable

/**
 * Most state is exposed as flows for the view to observe, while the three nested view models are
 * plain properties fixed for this instance.
 */
interface PartyRoomViewModel {
    val areMediaControlsVisible: Flow<Boolean>
    val bottomCard: Flow<BottomCardViewModel?>
    val currentActivityIcon: Flow<URL?>
    val currentActivityName: Flow<String?>
    val currentActivityType: Flow<ActivityType?>
    val isCustomizeHomeVisible: Flow<Boolean>
    val isHomeSpace: Flow<Boolean>
    val isMyHomeSpace: Flow<Boolean>
    val isNavigationBarLayoutVisible: Flow<Boolean>
    val isRightActionColumnVisible: Flow<Boolean>
    val isSdkSpace: Flow<Boolean>
    val isSpaceLocked: Flow<Boolean>
    val isTutorialButtonVisible: Flow<Boolean>
    val mediaControls: MediaControlsViewModel
    val minimizedOverlay: MinimizedOverlayViewModel
    val selectedEquipment: Flow<EquipmentItem?>
    val showBackpackButton: Flow<Boolean>
    val showNowPlayingInfo: Flow<Boolean>
    val showSelectActivityBadge: Flow<Boolean>
    val showSelectActivityButton: Flow<Boolean>
    val showSelectedActivityInfo: Flow<Boolean>
    val spaceIcon: Flow<SpaceIcon>
    val spaceName: Flow<String>
    /**
     * Kept separate from totalParticipantCount, so the two counts are not assumed equal.
     */
    val spaceParticipantCount: Flow<Int>
    val tabBarItems: Flow<List<TabBarItemViewModel>>
    val topBar: TopBarViewModel
    val totalParticipantCount: Flow<Int>

    fun onBackpackTapped()
    fun onCustomizeHomeTapped()
    fun onNowPlayingInfoTapped()
    fun onReadyForUnity()
    fun onRemoveEquipmentTapped()
    fun onScreenViewed()
    fun onSelectActivityTapped()

    /**
     * Sealed, so a when over the icon covers exactly two cases: a home space shows a possibly null
     * profile picture, a public space a possibly null logo.
     */
    sealed class SpaceIcon {
        data class HomeSpace(val profilePicture: ProfilePicture?) : SpaceIcon()
        data class PublicSpace(val logoURL: URL?) : SpaceIcon()
    }

    sealed interface TabBarItemViewModel {
        /**
         * A null badge hides it; within a badge a null count allows a badge with no number.
         */
        val badge: Flow<Badge?>

        fun onItemTapped()

        enum class BadgeStyle { UNACTIONED_ITEMS, PASSIVE_ITEMS }
        data class Badge(val count: Int?, val style: BadgeStyle)
    }

    interface ExploreTabBarItemViewModel : TabBarItemViewModel {
        val isTooltipVisible: Flow<Boolean>
        val tooltipText: Flow<String?>
    }

    interface FriendsTabBarItemViewModel : TabBarItemViewModel
    interface NotificationsTabBarItemViewModel : TabBarItemViewModel
    interface ProfileTabBarItemViewModel : TabBarItemViewModel
    interface ShopTabBarItemViewModel : TabBarItemViewModel

    interface AddFriendViewModel {
        val isAddButtonEnabled: Flow<Boolean>
        val isAddButtonLoading: Flow<Boolean>
        val isRejectSuggestionButtonVisible: Flow<Boolean>
        val friendState: Flow<FriendState>

        fun onAddButtonTapped()
        fun onRejectSuggestionButtonTapped()
    }

    interface MinimizedOverlayViewModel {
        /**
         * Extends Diffable so list updates can match participants across emissions.
         */
        sealed interface ParticipantViewModel : Diffable {
            val profilePicture: Flow<ProfilePicture?>
            val videoBlurStatus: Flow<BlurStatus?>
            val isCameraEnabled: Flow<Boolean>
            val isLoadingVideo: Flow<Boolean>
            val isProfilePictureVisible: Flow<Boolean>
            val isSpeaking: Flow<Boolean>
            val isVideoBlurringVisible: Flow<Boolean>
            val isVideoRenderVisible: Flow<Boolean>
        }

        interface SelfParticipantViewModel : ParticipantViewModel

        /**
         * Only remote participants carry an RTC user id; the self participant has none here.
         */
        interface RemoteParticipantViewModel : ParticipantViewModel {
            val identifier: RtcUserId
        }

        val isVisible: Flow<Boolean>
        val isYouTubeVideoVisible: Flow<Boolean>
        /**
         * The list may change size between emissions and may be empty.
         */
        val visibleParticipants: Flow<List<ParticipantViewModel>>

        fun onMinimizedOverlayTapped()
    }

    interface BottomCardViewModel : Diffable {
        fun onSwipeDownGestured()
    }

    interface Navigator {
        fun navigateToPartyRoom()
    }
}
