/*
 * Declares the contract for a space's contextual home screen: flows for the space name, code, and
 * lock and customize state, tap handlers for the top bar, and a list of sections. Sections and
 * items are sealed interfaces, so implementations must live in this module and package; the nested
 * section interfaces and item interfaces below are the kinds a screen can render. Each section
 * exposes its items as a flow of item view models, and every item is Diffable through the sealed
 * item base.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.PartyItemParticipantViewModel

interface ContextualHomeViewModel {

    /**
     * Nullable, so a screen must handle the case where no name is available.
     */
    val spaceName: Flow<String?>
    val sections: Flow<List<ContextualHomeSectionViewModel>>
    val isLockVisible: Flow<Boolean>
    val isCustomizeVisible: Flow<Boolean>
    val isPartyLocked: Flow<Boolean>
    val spaceCode: Flow<String>

    fun onTopBarTapped()
    fun onShareButtonTapped()
    fun onLockButtonTapped()
    fun onCustomizeTapped()

    /**
     * Every section is a ListSectionViewModel whose rows are contextual home items.
     */
    sealed interface ContextualHomeSectionViewModel : ListSectionViewModel<ContextualHomeItemViewModel>

    sealed interface ContextualHomeItemViewModel : Diffable

    interface Navigator {
        fun navigateToContextualHome()
    }

    /**
     * Rows here can mix BunchUserItemViewModel and KickEveryoneViewModel, since both are typed
     * only as the common item base.
     */
    interface HereNowSectionViewModel : ContextualHomeSectionViewModel, Diffable {

        override val items: Flow<List<ContextualHomeItemViewModel>>

        interface BunchUserItemViewModel : ContextualHomeItemViewModel {

            val displayName: Flow<String>
            val profilePicture: Flow<ProfilePicture>
            val isThreeDotButtonVisible: Flow<Boolean>
            val isLoading: Flow<Boolean>

            fun onProfileTapped()
            fun onThreeDotButtonTapped()
        }

        interface KickEveryoneViewModel : ContextualHomeItemViewModel {

            val isLoading: Flow<Boolean>

            fun onKickEveryoneTapped()
        }
    }

    interface PartiesHappeningSectionViewModel : ContextualHomeSectionViewModel, Diffable {

        /**
         * Narrows the element type, so this section can only yield party rows.
         */
        override val items: Flow<List<PartyItemViewModel>>
    }

    /**
     * Typed broadly, so any item kind may appear in this section.
     */
    interface InviteFriendsSectionViewModel : ContextualHomeSectionViewModel, Diffable {

        override val items: Flow<List<ContextualHomeItemViewModel>>
    }

    /**
     * Each party row carries its own loading and enabled state for the action button, separately
     * from the lock state of the room.
     */
    interface PartyItemViewModel : ContextualHomeItemViewModel {

        val gameIconUrl: Flow<URL?>
        val gameName: Flow<String>
        val participants: Flow<List<ParticipantViewModel>>
        val presence: Flow<Presence>
        val actionType: Flow<JoinActionType>
        val isActionButtonEnabled: Flow<Boolean>
        val isActionButtonLoading: Flow<Boolean>
        val isRoomLocked: Flow<Boolean>

        fun onKnockTapped()
        fun onJoinTapped()
        fun onProfileTapped()
        fun onPartyTapped()

        /**
         * Participant rows reuse the party module's participant contract without adding members.
         */
        interface ParticipantViewModel : PartyItemParticipantViewModel
    }

    /**
     * A friend row that combines presence, game and location with message and recency data; each
     * value is a separate flow, so they can update independently.
     */
    interface InviteFriendItemViewModel : ContextualHomeItemViewModel {

        val displayName: Flow<String>
        val profilePicture: Flow<ProfilePicture>
        val presence: Flow<Presence>
        val gameName: Flow<String>
        val gameIconUrl: Flow<URL?>
        val location: Flow<SpaceLocation>
        val isActionButtonEnabled: Flow<Boolean>
        val isActionButtonLoading: Flow<Boolean>
        val lastSeen: Flow<Timestamp>
        val unreadMessageCount: Flow<Int>
        val isNewFriend: Flow<Boolean>
        val isRoomLocked: Flow<Boolean>

        fun onWaveTapped()
        fun onItemTapped()
        fun onProfileTapped()
    }
}
