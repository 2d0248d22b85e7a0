/*
 * Configures a navigation: NavOptionsAnimBuilder chooses the animations, and only the XML options,
 * when present, supply the pop-up-to destination and its inclusive flag.
 */
package live.bunch.app.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

internal class NavOptionsBuilderAction(
    val xmlNavOptions: NavOptions?,
    val navOptions: NavOptions?
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            // Arguments go in NavOptionsAnimBuilder's order, explicit first, the reverse of this
            // class's constructor.
            anim(NavOptionsAnimBuilder(navOptions, xmlNavOptions))
            xmlNavOptions?.run {
                popUpTo(popUpToId, PopUpToInclusiveBuilder(this))
            }
        }
    }
}
