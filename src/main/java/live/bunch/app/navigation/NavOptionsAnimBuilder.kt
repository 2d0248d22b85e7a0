/*
 * Fills an AnimBuilder from whichever options are present, checking the explicit options first,
 * then the XML ones, then AndroidComponentNavigator's default.
 */
package live.bunch.app.navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptions

internal class NavOptionsAnimBuilder(
    val navOptions: NavOptions?,
    val xmlNavOptions: NavOptions?
) : (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {

        // Explicit options win over the XML ones, then the default transition applies
        builder.apply {
            // One source supplies all four animations; they are never mixed, so non-null explicit
            // options replace every XML animation, even one the explicit options leave unset.
            enter = (navOptions ?: xmlNavOptions ?: AndroidComponentNavigator.DEFAULT_TRANSITION_ANIMATION).enterAnim
            exit = (navOptions ?: xmlNavOptions ?: AndroidComponentNavigator.DEFAULT_TRANSITION_ANIMATION).exitAnim
            popEnter = (navOptions ?: xmlNavOptions ?: AndroidComponentNavigator.DEFAULT_TRANSITION_ANIMATION).popEnterAnim
            popExit = (navOptions ?: xmlNavOptions ?: AndroidComponentNavigator.DEFAULT_TRANSITION_ANIMATION).popExitAnim
        }

    }
}
