/*
 * Wraps the error screen view model for metrics: builds a dotted path from the parent path,
 * derives screen metadata from it, and logs each OK tap before delegating.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class PhoneNumberTakenErrorViewModelWithMetrics(
    private val original: PhoneNumberTakenErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PhoneNumberTakenErrorViewModel, ScreenMetadataProvider {

    override val metadata: ScreenMetadata
        get() {
            // For example, parent "A.B" gives screen name "PhoneNumberTakenError" and domain "A";
            // an empty parent makes both the bare name.
            val screenName = path.split(".").last()
            val domain = path.split(".").first()
            return ScreenMetadata(instanceId, screenName, domain)
        }

    private val path = (parentPath.takeIf { it.isNotEmpty() }?.plus(".") ?: "") + "PhoneNumberTakenError"

    /**
     * Must stay below the path initializer, since the metadata getter reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override fun onOkTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Ok", UserActionVerb.TAPPED)
        original.onOkTapped()
    }
}
