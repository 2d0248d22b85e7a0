/*
 * Navigation options block that applies only the default fade animations.
 */
package live.bunch.app.navigation

import androidx.navigation.NavOptionsBuilder

internal val DefaultTransitionNavOptions: NavOptionsBuilder.() -> Unit = {
    anim(DefaultTransitionAnimBuilder)
}
