package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * MetricsWrapper for [ClubOptionsViewModel] supports automatic metrics collection for screens,
 * using [ScreenMetadata].
 */
class ClubOptionsViewModelWithMetrics(
    // the wrapped instance
    private val original: ClubOptionsViewModel,

    // the generated metrics are fed to this handler
    private val userActionTracker: UserActionTracker,

    private val instanceId: Int,

    // previous screen in the chain
    parentPath: String
) : ClubOptionsViewModel, ScreenMetadataProvider {

    // dot-separated screen path ending in this screen
    private val path: String = if (parentPath.isEmpty()) "ClubOptions" else "$parentPath.ClubOptions"

    /**
     * Runs after path is set, since metadata reads path; the wrapped instance gets the same
     * metadata this wrapper reports.
     */
    init {
        // pass the metadata on if the wrapped instance accepts it
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    // built from the last and the first segment of the path
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    // delegate property that wraps the choices
    override val choices: Flow<List<ClubOptionsViewModel.Choice>> by lazy {
        // an inner Flow that maps the original list
        ChoicesMapFlow(original.choices)
    }

    /**
     * Lazy, so one wrapper Flow per instance; each collection still collects original.clubName
     * anew.
     */
    override val clubName: Flow<String> by lazy {
        // an inner Flow that forwards the original club name
        ClubNameMapFlow(original.clubName)
    }

    /**
     * redirects the call to the underlying [original] choice and tracks the action for the current screen
     */
    override fun onItemTapped(choice: ClubOptionsViewModel.Choice) {
        // Tracked before delegating, so the tap is recorded even if the wrapped call throws.
        // Element is "<path>.Item", e.g. "Home.ClubOptions.Item".
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Item",
            UserActionVerb.TAPPED
        )
        // The choice is passed through unchanged; only the screen-level item tap is tracked, not
        // which choice.
        original.onItemTapped(choice)
    }
}
