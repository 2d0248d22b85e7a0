/*
 * Reports a forward navigation to the confirm-back screen, then delegates and returns the wrapped
 * navigator's Boolean result unchanged.
 */
package live.bunch.viewmodel.avatar_editor.confirm_back

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class AvatarEditorConfirmBackViewModelWithMetricsNavigator(
    private val original: AvatarEditorConfirmBackViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : AvatarEditorConfirmBackViewModel.Navigator {
    override suspend fun navigateToAvatarEditorConfirmBack(): NavigationResult<Boolean> {
        // The tracker is called before navigation starts, so the report happens whatever result
        // the wrapped navigator later returns.
        forwardNavigationTracker.navigatingTo(
            screenName = "AvatarEditorConfirmBack",
        )
        return original.navigateToAvatarEditorConfirmBack()
    }

}
