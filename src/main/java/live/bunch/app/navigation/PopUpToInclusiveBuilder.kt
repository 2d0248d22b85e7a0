/*
 * Sets the pop-up-to builder's inclusive flag from the given XML navigation options;
 * NavOptionsBuilderAction passes these in.
 */
package live.bunch.app.navigation

import androidx.navigation.NavOptions
import androidx.navigation.PopUpToBuilder

internal class PopUpToInclusiveBuilder(
    val xmlNavOptions: NavOptions
) : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {

        builder.apply {
            inclusive = xmlNavOptions.isPopUpToInclusive()
        }

    }
}
