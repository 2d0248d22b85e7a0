/*
 * Reports navigation to the group-chat creation failure dialog, then returns the wrapped
 * navigator's Boolean result untouched.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class CreateGroupChatFailedRetryErrorViewModelWithMetricsNavigator(
  private val original: CreateGroupChatFailedRetryErrorViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : CreateGroupChatFailedRetryErrorViewModel.Navigator {
  override suspend fun navigateToCreateGroupFailedRetryError(): NavigationResult<Boolean> {
    // The tracked name follows the screen path segment "CreateGroupChatFailedRetryError" rather
    // than the method's name.
    forwardNavigationTracker.navigatingTo("CreateGroupChatFailedRetryError")
    return original.navigateToCreateGroupFailedRetryError()
  }
}
