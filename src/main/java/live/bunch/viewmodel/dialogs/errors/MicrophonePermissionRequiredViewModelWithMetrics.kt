/*
 * Adds tap tracking to a microphone permission dialog view model: Maybe Later and Settings are
 * each logged as TAPPED under the screen path plus a suffix, then passed to the wrapped model.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class MicrophonePermissionRequiredViewModelWithMetrics(
    original: MicrophonePermissionRequiredViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : MicrophonePermissionRequiredViewModel,
    ScreenMetadataProvider {

    private val original = original
    /**
     * With parent "Call.Settings" this is "Call.Settings.MicrophonePermissionRequired"; an empty
     * parent leaves just the name.
     */
    private val path =
        if (parentPath.isEmpty()) "MicrophonePermissionRequired" else "$parentPath.MicrophonePermissionRequired"

    /**
     * Declared after path on purpose, since metadata reads path and initialisers run top to
     * bottom.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Not cached: each read splits path again, taking the last segment and the first, which equals
     * the root of the parent path.
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onMaybeLaterTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.MaybeLater", UserActionVerb.TAPPED)
        original.onMaybeLaterTapped()
    }

    override fun onSettingsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
        original.onSettingsTapped()
    }
}
