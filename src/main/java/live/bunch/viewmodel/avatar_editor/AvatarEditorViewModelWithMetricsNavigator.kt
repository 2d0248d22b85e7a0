/*
 * Wraps another avatar editor Navigator and, on every request to open the avatar editor, records
 * the forward navigation with the tracker, then returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class AvatarEditorViewModelWithMetricsNavigator(
    private val original: AvatarEditorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AvatarEditorViewModel.Navigator {

    override suspend fun navigateToAvatarEditor(
        source: AvatarEditorViewModel.Source,
        finalDestination: FinalDestination?
    ): NavigationResult<Unit> {
        // The tracker is called before delegating, so the navigation is recorded even if the
        // wrapped call later fails.
        forwardNavigationTracker.navigatingTo("AvatarEditor")
        return original.navigateToAvatarEditor(source, finalDestination)
    }
}
