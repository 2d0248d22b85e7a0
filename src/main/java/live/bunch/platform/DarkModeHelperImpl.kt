/*
 * Keeps a state flow of whether the current activity's night-mode bits say yes. It starts at false
 * and is updated from the activity provider's callback. A null activity leaves the last value in
 * place.
 */
package live.bunch.platform

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.core.ActivityProvider

class DarkModeHelperImpl(
    activityProvider: ActivityProvider,
) : DarkModeHelper {

    override val isUsingDarkMode = MutableStateFlow(false)

    init {
        activityProvider.watchActivity { activity ->
            if (activity == null) return@watchActivity

            when (activity.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
                UI_MODE_NIGHT_YES -> isUsingDarkMode.tryEmit(true)
                else -> isUsingDarkMode.tryEmit(false)
            }
        }
    }
}
