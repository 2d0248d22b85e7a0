/*
 * Decorates a save-error navigator so each navigation is reported to the ForwardNavigationTracker
 * under "AvatarEditorSaveError". It then delegates and returns the wrapped result unchanged.
 */
package live.bunch.viewmodel.avatar_editor.save_error

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class AvatarEditorSaveErrorViewModelWithMetricsNavigator(
    private val original: AvatarEditorSaveErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : AvatarEditorSaveErrorViewModel.Navigator {

    override suspend fun navigateToAvatarEditorSaveError(): NavigationResult<AvatarEditorSaveErrorViewModel.Result> {
        // This is recorded before the call suspends, so it is logged even if no result ever
        // arrives.
        forwardNavigationTracker.navigatingTo("AvatarEditorSaveError")
        return original.navigateToAvatarEditorSaveError()
    }
}
