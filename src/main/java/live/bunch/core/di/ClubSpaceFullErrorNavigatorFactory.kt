/*
 * Creates the club-space-full error dialog's navigator on demand. Given a Koin scope, it resolves
 * NavigatorSet, selects clubSpaceFullError, resolves ForwardNavigationTracker and passes both into
 * wrapNavigator, returning whatever that produces.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClubSpaceFullErrorNavigatorFactory :
    (Scope, ParametersHolder) -> ClubSpaceFullErrorViewModel.Navigator {

    /**
     * Nothing is cached in this object, so every invocation performs fresh lookups in whichever
     * scope the caller passes.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClubSpaceFullErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().clubSpaceFullError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
