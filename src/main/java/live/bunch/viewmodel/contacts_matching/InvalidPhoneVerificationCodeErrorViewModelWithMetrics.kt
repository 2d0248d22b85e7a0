/*
 * Wraps the invalid-code error view model so the try-again tap is tracked under path plus
 * ".TryAgain" and then forwarded to the wrapped model.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class InvalidPhoneVerificationCodeErrorViewModelWithMetrics(
    private val original: InvalidPhoneVerificationCodeErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : InvalidPhoneVerificationCodeErrorViewModel, ScreenMetadataProvider {
    private val path =
        if (parentPath.isEmpty()) "InvalidPhoneVerificationCodeError" else "$parentPath.InvalidPhoneVerificationCodeError"

    /**
     * The metadata reaches the wrapped model only if it implements ScreenMetadataAware; for any
     * other model this does nothing.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onTryAgainTapped() =
        userActionTracker.userPerformedAction(metadata, "$path.TryAgain", UserActionVerb.TAPPED)
            .also { original.onTryAgainTapped() }

    /**
     * Recomputed on each read. With path "Phone.InvalidPhoneVerificationCodeError", the screen
     * name is the last segment and "Phone" is the first.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
}
