/*
 * Wraps another updated-terms view model so every tap is reported to a user-action tracker before
 * it is forwarded. A dotted path built from the parent path names both the screen metadata and
 * each action, and the wrapped model receives that metadata at construction if it accepts it.
 */
package live.bunch.viewmodel.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class UpdatedTermsOfUseViewModelWithMetrics(
    private val original: UpdatedTermsOfUseViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : UpdatedTermsOfUseViewModel, ScreenMetadataProvider {
    /**
     * Example: parent "Settings" gives "Settings.UpdatedTermsOfUse", so the metadata root is
     * "Settings" and the name is "UpdatedTermsOfUse". An empty parent makes both of them
     * "UpdatedTermsOfUse".
     */
    private val path = if (parentPath.isEmpty()) { "UpdatedTermsOfUse" } else {
        "$parentPath.UpdatedTermsOfUse"
    }
    override val metadata: ScreenMetadata get() {
        return ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    }
    /**
     * Must stay below the path declaration, because getMetadata reads path.
     */
    init{
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
    override fun onAcceptTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Accept", UserActionVerb.TAPPED)
        original.onAcceptTapped()
    }
    override fun onPrivacyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Privacy", UserActionVerb.TAPPED)
        original.onPrivacyTapped()
    }
    override fun onTermsOfServiceTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.TermsOfService", UserActionVerb.TAPPED)
        original.onTermsOfServiceTapped()
    }
}
