/*
 * Produces the WebExperienceViewModel navigator from the NavigatorSet entry named
 * instantExperiences, wrapped with the ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebExperienceNavigatorFactory : (Scope, ParametersHolder) -> WebExperienceViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): WebExperienceViewModel.Navigator {
        // The entry name does not match the view model's name, so this line is where the two are
        // linked.
        return wrapNavigator(
            scope.get<NavigatorSet>().instantExperiences,
            scope.get<ForwardNavigationTracker>()
        )
    }
}
