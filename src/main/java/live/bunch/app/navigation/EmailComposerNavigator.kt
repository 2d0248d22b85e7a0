/*
 * Opens the device's mail app on a new message to the given address by starting an ACTION_VIEW
 * intent with a mailto URI from the current activity.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri
import live.bunch.core.ActivityProvider
import live.bunch.model.Email
import live.bunch.viewmodel.safety.EmailComposerViewModel

class EmailComposerNavigator(
  private val activityProvider: ActivityProvider
): EmailComposerViewModel.Navigator {
  override fun navigateToEmailComposer(email: Email) {
    val intent = Intent(
      Intent.ACTION_VIEW,
      Uri.parse("mailto:${email.rawValue}")
    )
    activityProvider.requireActivity().startActivity(intent)
  }
}
