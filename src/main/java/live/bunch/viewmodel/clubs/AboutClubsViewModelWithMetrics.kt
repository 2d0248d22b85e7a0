/*
 * Decorator that reports the apply tap to user-action metrics before delegating to the wrapped
 * view model, and passes its screen metadata to that view model.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class AboutClubsViewModelWithMetrics(
    private val original: AboutClubsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : AboutClubsViewModel, ScreenMetadataProvider {

    /**
     * Dotted path, for example parent "Home" gives "Home.AboutClubs" and an empty parent gives
     * "AboutClubs".
     */
    private val path: String = run {
        if (parentPath.isEmpty())
            "AboutClubs"
        else
            parentPath + "." + "AboutClubs"
    }

    /**
     * This block reads metadata, which reads path, so path must stay declared above this block or
     * it is still null here and the split fails.
     */
    init {
        if (original is ScreenMetadataAware)
            original.metadata = metadata
    }

    override val metadata: ScreenMetadata get() {
        // For "Home.AboutClubs" the screen is "AboutClubs" and the page is "Home". With no parent,
        // both are "AboutClubs".
        val screen = path.split(".").last()
        val page = path.split(".").first()
        return ScreenMetadata(instanceId, screen, page)
    }

    override fun onApplyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Apply", UserActionVerb.TAPPED)
        original.onApplyTapped()
    }
}
