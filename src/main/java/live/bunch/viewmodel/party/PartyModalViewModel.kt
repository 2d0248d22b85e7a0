package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.ProfilePicture
import live.bunch.model.URL

/**
 * View model for the party modal.
 *
 * The view only represents the state held here and conveys user interaction to this view model.
 */
interface PartyModalViewModel {

    /**
     * The game name shown in this modal.
     */
    val gameName: Flow<String?>

    /**
     * The game icon shown in this modal.
     */
    val gameIconUrl: Flow<URL?>

    /**
     * The modal type for this view model.
     */
    val modalType: PartyModalType

    /**
     * The modal title visibility.
     */
    val isTitleVisible: Flow<Boolean>

    /**
     * The modal title display name.
     */
    val titleDisplayName: Flow<String?>

    /**
     * The modal subtitle visibility.
     */
    val isSubtitleVisible: Flow<Boolean>

    /**
     * The presence information visibility.
     */
    val isPresenceVisible: Flow<Boolean>

    /**
     * Whether the room is locked.
     */
    val isRoomLocked: Flow<Boolean>

    /**
     * Whether YouTube is being watched in the room.
     */
    val isWatchingYouTube: Flow<Boolean>

    /**
     * The list of held view models for the participants of this room.
     */
    val participants: Flow<List<ParticipantViewModel>>

    /**
     * The type of the join action button.
     */
    val actionType: Flow<JoinActionType?>

    /**
     * Whether the action button is enabled.
     */
    val isActionButtonEnabled: Flow<Boolean>

    /**
     * Whether the action button shows loading.
     */
    val isActionButtonLoading: Flow<Boolean>

    /**
     * Signals a join tap.
     */
    fun onJoinTapped()

    /**
     * Signals a wave tap.
     */
    fun onWaveTapped()

    /**
     * Signals a knock tap.
     */
    fun onKnockTapped()

    /**
     * UI friendly representation of a party participant.
     */
    interface ParticipantViewModel {

        /**
         * Display name.
         *
         * Nullable.
         */
        val displayName: Flow<String?>

        /**
         * Username.
         *
         * Nullable.
         */
        val username: Flow<String?>

        /**
         * Profile picture.
         */
        val profilePicture: Flow<ProfilePicture>

        // Navigates to this participant's profile unless the implementation was given an override,
        // which then receives the account id instead.
        fun onProfileTapped()

    }

    /**
     * Navigator for the party modal.
     */
    interface Navigator {

        /**
         * Opens the modal of the given type for the party, on behalf of the given account.
         */
        fun navigateToPartyModal(
            modalType: PartyModalType,
            partyId: PartyId,
            accountId: AccountId?,
        )

    }

}
