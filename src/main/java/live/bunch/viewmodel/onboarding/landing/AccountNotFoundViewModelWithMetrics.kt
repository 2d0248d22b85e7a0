/*
 * Decorates an account-not-found view model so that confirm taps are recorded with screen metadata
 * before the wrapped model handles them.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class AccountNotFoundViewModelWithMetrics(
    private val original: AccountNotFoundViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : AccountNotFoundViewModel, ScreenMetadataProvider {

    /**
     * For example, parentPath "Onboarding.Landing" gives "Onboarding.Landing.AccountNotFound", and
     * an empty parentPath gives just "AccountNotFound".
     */
    private val path = if (parentPath.isEmpty()) "AccountNotFound" else "$parentPath.AccountNotFound"

    /**
     * Rebuilt on every read from the path's last and first dot segments, so
     * "Onboarding.Landing.AccountNotFound" yields "AccountNotFound" and "Onboarding".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Only a wrapped model implementing ScreenMetadataAware receives the metadata; any other model
     * is left as it is.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onConfirmTapped() {
        // The action is tracked before delegating.
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }
}
