/*
 * Builds the navigator for ClubOptionsViewModel by passing the clubOptions entry of the scope's
 * NavigatorSet, together with the scope's ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.ClubOptionsViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.clubOptions] with the
 * [ForwardNavigationTracker].
 */
internal object ClubOptionsNavigatorFactory : (Scope, ParametersHolder) -> ClubOptionsViewModel.Navigator {
    /**
     * The NavigatorSet and the tracker are both resolved from the scope passed in, so a scope
     * without either definition makes this call throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClubOptionsViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().clubOptions, scope.get<ForwardNavigationTracker>())
}
