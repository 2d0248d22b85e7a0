/*
 * Decorates a PartyBottomCardViewModel so that all state is read from the wrapped model. Each flow
 * is wrapped once, on first access, in a pass-through flow, and participants are also tagged with
 * tracking context. Each tap or swipe handler reports a user action to the tracker under a
 * dot-separated path, then calls the same handler on the wrapped model. The same path feeds the
 * screen metadata handed to the wrapped model at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.lists.DiffableKey

class PartyBottomCardViewModelWithMetrics(
    private val original: PartyBottomCardViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : PartyBottomCardViewModel, ScreenMetadataProvider {
    /**
     * Gives the card's location as a dot-separated path: an empty parent yields "PartyBottomCard",
     * and parent "Home.Feed" yields "Home.Feed.PartyBottomCard".
     */
    internal val path =
        if (parentPath == "") "PartyBottomCard" else "$parentPath.PartyBottomCard"

    /**
     * Must run after path is set, because initializers run in declaration order and the metadata
     * getter reads path. Wrapped models that are not ScreenMetadataAware are left untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override val modalType by lazy { original.modalType }

    override val isTitleVisible by lazy {
        TitleVisibleFlow(original.isTitleVisible)
    }
    override val titleDisplayName by lazy {
        TitleDisplayNameFlow(original.titleDisplayName)
    }
    override val isSubtitleVisible by lazy {
        SubtitleVisibleFlow(original.isSubtitleVisible)
    }
    override val isPresenceVisible by lazy {
        PresenceVisibleFlow(original.isPresenceVisible)
    }
    override val participants by lazy {
        ParticipantsFlow(original.participants, this)
    }
    override val gameIconUrl by lazy {
        GameIconUrlFlow(original.gameIconUrl)
    }
    override val gameName by lazy {
        GameNameFlow(original.gameName)
    }
    override val isWatchingYouTube by lazy {
        WatchingYouTubeFlow(original.isWatchingYouTube)
    }
    override val isRoomLocked by lazy {
        RoomLockedFlow(original.isRoomLocked)
    }
    override val actionType by lazy {
        ActionTypeFlow(original.actionType)
    }
    override val isActionButtonLoading by lazy {
        ActionButtonLoadingFlow(original.isActionButtonLoading)
    }
    override val isActionButtonEnabled by lazy {
        ActionButtonEnabledFlow(original.isActionButtonEnabled)
    }
    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    /**
     * Rebuilt on every read. For path "Home.Feed.PartyBottomCard" it passes the last segment
     * "PartyBottomCard" and the first segment "Home"; with no parent, both are "PartyBottomCard".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Reports "<path>.Knock" before delegating, so if the tracker throws, the wrapped handler
     * never runs; the other handlers below follow the same order.
     */
    override fun onKnockTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Knock",
            UserActionVerb.TAPPED
        )
        original.onKnockTapped()
    }

    override fun onJoinTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Join",
            UserActionVerb.TAPPED
        )
        original.onJoinTapped()
    }

    override fun onWaveTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Wave",
            UserActionVerb.TAPPED
        )
        original.onWaveTapped()
    }

    override fun onSwipeDownGestured() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.SwipeDown",
            UserActionVerb.GESTURED
        )
        original.onSwipeDownGestured()
    }
}
