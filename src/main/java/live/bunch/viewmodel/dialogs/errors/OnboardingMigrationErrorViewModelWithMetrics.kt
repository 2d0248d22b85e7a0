/*
 * Wraps a migration error view model and logs both of its buttons. Each tap is sent to the user
 * action tracker with this screen's metadata and a control name under its path, then forwarded.
 * The constructor also passes metadata to the wrapped model when it is metadata-aware.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingMigrationErrorViewModelWithMetrics(
    private val original: OnboardingMigrationErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingMigrationErrorViewModel by original, ScreenMetadataProvider {

    /**
     * Parent "P" gives "P.OnboardingMigrationError"; an empty parent avoids a leading dot.
     */
    private val path = if (parentPath.isEmpty()) {
        "OnboardingMigrationError"
    } else {
        "$parentPath.${"OnboardingMigrationError"}"
    }

    /**
     * Declaration order matters: path is already initialized here.
     */
    init {
        (original as? ScreenMetadataAware)?.let { original ->
            original.setMetadata(metadata)
        }
    }

    /**
     * For "P.Q.OnboardingMigrationError" the arguments are instanceId, "OnboardingMigrationError"
     * and "P"; middle segments are dropped.
     */
    override val metadata: ScreenMetadata get() =
        path.split(".").let { splitPath ->
            ScreenMetadata(
                instanceId,
                splitPath.last(),
                splitPath.first()
            )
        }

    /**
     * Logs "<path>.TryAgain" before the wrapped handler produces its result.
     */
    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.TryAgain",
            verb = UserActionVerb.TAPPED)

        original.onTryAgainTapped()
    }

    /**
     * Logs "<path>.CreateNewAccount" first, matching the Try Again ordering.
     */
    override fun onCreateNewAccountTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.CreateNewAccount",
            verb = UserActionVerb.TAPPED)

        original.onCreateNewAccountTapped()
    }
}
