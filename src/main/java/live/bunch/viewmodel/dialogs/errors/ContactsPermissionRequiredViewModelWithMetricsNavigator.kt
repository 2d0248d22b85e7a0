/*
 * Records navigation to the contacts permission dialog with the forward tracker, then suspends on
 * the wrapped navigator and returns its result unchanged.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ContactsPermissionRequiredViewModelWithMetricsNavigator(
  private val original: ContactsPermissionRequiredViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker
) : ContactsPermissionRequiredViewModel.Navigator {
  override suspend fun navigateToContactsPermissionRequired(): NavigationResult<Unit> {
    // Tracking happens before the suspending call, so the navigation is recorded even if the
    // caller is cancelled while the dialog is open.
    forwardNavigationTracker.navigatingTo("ContactsPermissionRequired")
    return original.navigateToContactsPermissionRequired()
  }
}
