/*
 * Decorates a breakout party card view model so that taps and swipes are reported to the user
 * action tracker before the original handles them. Each flow property lazily wraps the original's
 * flow. The participants flow also maps every list entry using this object's tracker, instance id
 * and path. Metadata is derived from the dotted path and, if the original accepts metadata, pushed
 * into it once at construction.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.Presence
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.DiffableProfilePicture

class BreakoutPartyBottomCardViewModelWithMetrics(
	private val original: BreakoutPartyBottomCardViewModel,
	internal val userActionTracker: UserActionTracker,
	internal val instanceId: Int,
	parentPath: String
) : BreakoutPartyBottomCardViewModel, ScreenMetadataProvider {
    /**
     * Dotted path naming this card under its parent: parent "Home" gives
     * "Home.BreakoutPartyBottomCard", and an empty parent gives just "BreakoutPartyBottomCard".
     */
    internal val path = if (parentPath.isEmpty()) "BreakoutPartyBottomCard" else "$parentPath.BreakoutPartyBottomCard"

    /**
     * Each wrapper is built on first access and then reused. Passing this lets the participants
     * collector read the tracker, instance id and path.
     */
    override val participants: Flow<List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>> by lazy {
        ParticipantsMapFlow(original.participants, this)
    }
    override val presence: Flow<Presence> by lazy {
        PresenceMapFlow(original.presence)
    }
    override val gameIconUrl: Flow<URL> by lazy {
        GameIconUrlMapFlow(original.gameIconUrl)
    }
    override val gameName: Flow<String> by lazy {
        GameNameMapFlow(original.gameName)
    }
    override val isRoomLocked: Flow<Boolean> by lazy {
        IsRoomLockedMapFlow(original.isRoomLocked)
    }
    override val actionType: Flow<JoinActionType> by lazy {
        ActionTypeMapFlow(original.actionType)
    }
    override val isActionButtonLoading: Flow<Boolean> by lazy {
        IsActionButtonLoadingMapFlow(original.isActionButtonLoading)
    }
    override val isActionButtonEnabled: Flow<Boolean> by lazy {
        IsActionButtonEnabledMapFlow(original.isActionButtonEnabled)
    }
    /**
     * Read from the original once, on first access, and cached after that.
     */
    override val diffableKey: DiffableKey by lazy {
        original.diffableKey
    }

    /**
     * Must stay below the path declaration, because metadata reads path and path is still unset
     * until its initializer runs.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on every read from the instance id, the last path segment and the first segment.
     * "Home.BreakoutPartyBottomCard" yields ("BreakoutPartyBottomCard", "Home"), and with no
     * parent both segments are the same.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The tap is tracked before delegation, so it is recorded even if the original handler throws.
     * The action name is the path plus ".Party".
     */
    override fun onPartyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Party", UserActionVerb.TAPPED)
        original.onPartyTapped()
    }

    override fun onKnockTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)
        original.onKnockTapped()
    }

    override fun onJoinTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)
        original.onJoinTapped()
    }

    /**
     * Swipes are recorded with the GESTURED verb instead of TAPPED.
     */
    override fun onSwipeDownGestured() {
        userActionTracker.userPerformedAction(metadata, "$path.SwipeDown", UserActionVerb.GESTURED)
        original.onSwipeDownGestured()
    }

    /**
     * Participant counterpart of the card wrapper: its flows are lazy pass-throughs, and its
     * metadata uses a path ending in "Participant".
     */
    class ParticipantViewModelWithMetrics(
        private val original: BreakoutPartyBottomCardViewModel.ParticipantViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String
    ) : BreakoutPartyBottomCardViewModel.ParticipantViewModel, ScreenMetadataProvider {
        private val path = if (parentPath.isEmpty()) "Participant" else "$parentPath.Participant"

        override val displayName: Flow<String> by lazy {
            ParticipantDisplayNameMapFlow(original.displayName)
        }
        override val profilePicture: Flow<DiffableProfilePicture> by lazy {
            ParticipantProfilePictureMapFlow(original.profilePicture)
        }
        override val isGuest: Flow<Boolean> by lazy {
            ParticipantIsGuestMapFlow(original.isGuest)
        }
        override val isCurrentUser: Flow<Boolean> by lazy {
            ParticipantIsCurrentUserMapFlow(original.isCurrentUser)
        }

        /**
         * As on the card, this relies on path being initialized above it. Under parent
         * "Home.BreakoutPartyBottomCard", metadata gets the segments "Participant" and "Home".
         */
        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
    }
}
