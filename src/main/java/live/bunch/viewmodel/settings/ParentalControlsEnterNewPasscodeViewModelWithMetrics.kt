/*
 * Wraps another passcode view model and reports each user action to a tracker before forwarding
 * the call. The passcode length and Next-enabled flow are passed through unchanged. Each handler
 * logs an event named from path plus an action suffix, then calls the wrapped model. A wrapped
 * model that implements ScreenMetadataAware receives this screen's metadata at construction.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Instrumented decorator for [ParentalControlsEnterNewPasscodeViewModel] that reports user actions.
 */
class ParentalControlsEnterNewPasscodeViewModelWithMetrics(
    private val original: ParentalControlsEnterNewPasscodeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ParentalControlsEnterNewPasscodeViewModel, ScreenMetadataProvider {
    // Prefix this screen uses to address its own interaction events (e.g. `<parent>.<name>.Cancel`).
    private val path: String =
        if (parentPath.isEmpty()) {
            "ParentalControlsEnterNewPasscode"
        } else {
            "$parentPath.ParentalControlsEnterNewPasscode"
        }

    /**
     * The metadata getter reads path, so this block must stay below the path initializer.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val passcodeLength: Int by lazy { original.passcodeLength }
    override val isNextButtonEnabled: Flow<Boolean> by lazy { original.isNextButtonEnabled.map { it } }

    /**
     * The name is the last segment of path and the second argument is its first segment. For
     * example, parentPath "Settings.Home" gives "ParentalControlsEnterNewPasscode" and "Settings".
     * An empty parentPath gives the same segment for both.
     */
    override val metadata: ScreenMetadata
        get() =
            ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
            )

    override fun onPasscodeChanged(passcode: String) {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Passcode",
            UserActionVerb.CHANGED,
        )
        original.onPasscodeChanged(passcode)
    }

    override fun onNextTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Next",
            UserActionVerb.TAPPED,
        )
        original.onNextTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Cancel",
            UserActionVerb.TAPPED,
        )
        original.onCancelTapped()
    }
}
