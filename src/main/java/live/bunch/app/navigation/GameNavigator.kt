/*
 * Hands a game link to whatever app can open it by starting an ACTION_VIEW intent on the URL's
 * path. It reports true once the activity starts, or false after logging when no installed app
 * handles the link.
 */
package live.bunch.app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import live.bunch.core.ActivityProvider
import live.bunch.model.URL
import live.bunch.viewmodel.game.GameViewModel
import live.bunch.viewmodel.navigation.NavigationResult

class GameNavigator(
  private val activityProvider: ActivityProvider
) : GameViewModel.Navigator {

  private val logger = Logger.withTag("Game Navigator")

  override suspend fun navigateToGameUrl(url: URL): NavigationResult<Boolean> {
    return try {
      Intent(
        Intent.ACTION_VIEW
      ).also { intent ->
        with(intent) {
          // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, clearing any
          // activities already in it.
          flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          data = Uri.parse(url.path)
        }
      }.let {
        activityProvider.requireActivity().startActivity(it)
      }
      NavigationResult(true)
    } catch (exception: ActivityNotFoundException) {
      // The severity is checked first, so the message is never built when Info logging is filtered
      // out.
      if (logger.config.minSeverity <= Severity.Info) {
        logger.log(Severity.Info, logger.tag, null, "App not installed ${url.path}")
      }
      NavigationResult(false)
    }
  }
}
