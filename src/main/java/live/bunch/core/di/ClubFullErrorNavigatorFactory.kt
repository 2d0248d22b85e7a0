/*
 * Builds the navigator for the club-full error dialog by taking the clubFullError entry from the
 * scope's NavigatorSet and handing it, together with the scope's ForwardNavigationTracker, to
 * wrapNavigator; each call resolves both from the given Koin scope.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClubFullErrorNavigatorFactory :
    (Scope, ParametersHolder) -> ClubFullErrorViewModel.Navigator {

    /**
     * Both lookups use Koin's scope.get, so a scope with no NavigatorSet or
     * ForwardNavigationTracker definition makes this call throw rather than return a navigator.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClubFullErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().clubFullError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
