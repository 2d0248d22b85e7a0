/*
 * Wraps a CommonAddMatchedContactViewModel so every flow passes straight through, while each tap
 * is logged to the tracker before being forwarded. A dotted path built from the parent path names
 * the screen and each action, and the same metadata is handed to the wrapped model when it accepts
 * it.
 */
package live.bunch.viewmodel.contacts_matching.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL

// Delegates to the wrapped view model and reports user taps to the tracker.
class CommonAddMatchedContactViewModelWithMetrics(
    private val original: CommonAddMatchedContactViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : CommonAddMatchedContactViewModel, ScreenMetadataProvider {
    /**
     * With an empty parent the path is CommonAddMatchedContact; with parent Home.Feed it becomes
     * Home.Feed.CommonAddMatchedContact.
     */
    private val path = if (parentPath.isEmpty()) "CommonAddMatchedContact" else "$parentPath.CommonAddMatchedContact"

    /**
     * Each flow is built once, on first access, and emits the wrapped model's values unchanged.
     */
    override val contactName: Flow<String> by lazy { original.contactName.map { it } }
    override val contactImageUrl: Flow<URL?> by lazy { original.contactImageUrl.map { it } }
    override val actionStyle: Flow<CommonAddMatchedContactViewModel.ActionStyle> by lazy { original.actionStyle.map { it } }
    override val isActionButtonEnabled: Flow<Boolean> by lazy { original.isActionButtonEnabled.map { it } }
    override val isActionButtonLoading: Flow<Boolean> by lazy { original.isActionButtonLoading.map { it } }

    init {
        (original as? ScreenMetadataAware)?.let {
            // This works during construction because the metadata getter reads only instanceId and
            // path, both already set.
            it.metadata = metadata
        }
    }

    /**
     * Recomputed on each read; Home.Feed.CommonAddMatchedContact yields CommonAddMatchedContact
     * and Home, while an empty parent yields CommonAddMatchedContact for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onAddTapped() {
        // The tap is recorded before delegating, so it is logged even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.Add", UserActionVerb.TAPPED)
        return original.onAddTapped()
    }

    override fun onDismissTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.TAPPED)
        return original.onDismissTapped()
    }
}
