/*
 * Builds the PhotoboothViewModel navigator as a function that a Koin definition can call with its
 * scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotoboothNavigator :
    (Scope, ParametersHolder) -> PhotoboothViewModel.Navigator {
    /**
     * The photoboothViewModel entry of NavigatorSet is combined with ForwardNavigationTracker by
     * wrapNavigator, and the result is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): PhotoboothViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().photoboothViewModel, scope.get<ForwardNavigationTracker>())
}
