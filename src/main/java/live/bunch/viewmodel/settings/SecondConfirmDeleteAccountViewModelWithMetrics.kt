/*
 * Wraps a SecondConfirmDeleteAccountViewModel so that each user callback first reports a named
 * action to the UserActionTracker and then delegates to the wrapped model. The dotted path built
 * from parentPath names the screen and its controls. The metadata derived from that path is handed
 * to the wrapped model at construction if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class SecondConfirmDeleteAccountViewModelWithMetrics(
    private val original: SecondConfirmDeleteAccountViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : SecondConfirmDeleteAccountViewModel,
    ScreenMetadataProvider {
    
    /**
     * Rebuilt from path on every read. With parentPath "Settings" the path is
     * "Settings.SecondConfirmDeleteAccount", so the last segment is "SecondConfirmDeleteAccount"
     * and the first is "Settings". With an empty parentPath both are "SecondConfirmDeleteAccount".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    private val path = if(parentPath.isEmpty()) {
        "SecondConfirmDeleteAccount"
    } else {
        "$parentPath.SecondConfirmDeleteAccount"
    }

    /**
     * Must stay below path, because metadata reads path and initializers run in source order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    // Passes the original's values through unchanged
    override val isDeleteButtonEnabled: Flow<Boolean> by lazy {
        // Built on first read and then cached, so every reader gets the same Flow. No action is
        // tracked here.
        original.isDeleteButtonEnabled.map { it }
    }

    override fun onUsernameChanged(text: String) {
        userActionTracker.userPerformedAction(metadata, "$path.Username", UserActionVerb.CHANGED)
        return original.onUsernameChanged(text)
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        return original.onConfirmTapped()
    }

    override fun onCloseTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Close", UserActionVerb.TAPPED)
        return original.onCloseTapped()
    }
}
