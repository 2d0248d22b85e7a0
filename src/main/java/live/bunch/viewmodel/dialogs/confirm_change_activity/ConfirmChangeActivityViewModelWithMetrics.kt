/*
 * Decorates a confirmation view model so each tap is logged to a user-action tracker and then
 * forwarded to the wrapped model. Screen metadata and action names come from a dotted path that
 * appends ConfirmChangeActivity to the parent path. The wrapped model is handed that metadata at
 * construction when it accepts it.
 */
package live.bunch.viewmodel.dialogs.confirm_change_activity

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmChangeActivityViewModelWithMetrics(
    private val original: ConfirmChangeActivityViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmChangeActivityViewModel, ScreenMetadataProvider {
    /**
     * Example: parent "Feed.Activity" gives root "Feed" and name "ConfirmChangeActivity". Yes is
     * then logged as "Feed.Activity.ConfirmChangeActivity.Yes".
     */
    private val path = if (parentPath.isEmpty()) {
        "ConfirmChangeActivity"
    } else {
        "$parentPath.ConfirmChangeActivity"
    }

    /**
     * Runs after path is assigned, which getMetadata needs.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val metadata: ScreenMetadata get() =
        ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onYesTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Yes",
            UserActionVerb.TAPPED
        )
        original.onYesTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Cancel",
            UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }
}
