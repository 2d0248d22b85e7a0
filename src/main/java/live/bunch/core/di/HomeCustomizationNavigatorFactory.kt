/*
 * Supplies HomeCustomizationViewModel with a navigator that wrapNavigator makes from
 * NavigatorSet.homeCustomization and the ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the Koin definition function type lets this singleton object be registered as a
 * factory without an inline lambda.
 */
internal object HomeCustomizationNavigatorFactory : (Scope, ParametersHolder) -> HomeCustomizationViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeCustomizationViewModel.Navigator {
        return wrapNavigator(
            scope.get<NavigatorSet>().homeCustomization,
            scope.get<ForwardNavigationTracker>()
        )
    }
}
