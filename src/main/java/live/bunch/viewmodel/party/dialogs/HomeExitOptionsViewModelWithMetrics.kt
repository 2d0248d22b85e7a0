/*
 * Reports each tap on the home exit options screen to a UserActionTracker and then forwards it to
 * the wrapped view model, whose choices pass through unchanged. The dotted path prefixes every
 * action name and feeds the metadata, which a ScreenMetadataAware wrapped model receives once at
 * construction.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class HomeExitOptionsViewModelWithMetrics(
    private val original: HomeExitOptionsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : HomeExitOptionsViewModel, ScreenMetadataProvider {
    /**
     * For parentPath "Party" this gives "Party.HomeExitOptions"; an empty parent gives no leading
     * dot.
     */
    private val path = if (parentPath.isEmpty()) "HomeExitOptions" else "$parentPath.HomeExitOptions"

    /**
     * This block must stay below path, because initializers run in declaration order and metadata
     * reads path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Rebuilt on every read, with the last path segment as the screen name and the first as the
     * root.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override val choices: Flow<List<HomeExitOptionsViewModel.Choice>> by lazy {
        original.choices.map { choices -> choices.map { it } }
    }

    override fun onEndPartyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.EndParty", UserActionVerb.TAPPED)
        original.onEndPartyTapped()
    }

    override fun onExploreTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Explore", UserActionVerb.TAPPED)
        original.onExploreTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
