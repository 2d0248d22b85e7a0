package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Reports the Join and GoBack taps to a UserActionTracker under the screen's dotted path and then
 * forwards them. The blocked users' names pass through unchanged, and a ScreenMetadataAware
 * wrapped model receives the metadata at construction.
 */
class PartyHasBlockedUsersViewModelWithMetrics(
    private val original: PartyHasBlockedUsersViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : PartyHasBlockedUsersViewModel, ScreenMetadataProvider {
    /**
     * For parentPath "Party" this gives "Party.PartyHasBlockedUsers", so taps are tracked as
     * "Party.PartyHasBlockedUsers.Join".
     */
    private val path = if (parentPath.isEmpty()) "PartyHasBlockedUsers" else "$parentPath.PartyHasBlockedUsers"

    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * The screen name is the last segment and the root is the first; both segments come from the
     * path.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    /**
     * Lazy, so the mapped flow is built once on first access and then shared across collectors.
     */
    override val blockedUsersDisplayNames: Flow<List<String>> by lazy {
        original.blockedUsersDisplayNames.map { names -> names.map { it } }
    }

    override fun onJoinTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)
        original.onJoinTapped()
    }

    override fun onGoBackTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.GoBack", UserActionVerb.TAPPED)
        original.onGoBackTapped()
    }
}
