/*
 * Builds the navigator for OnboardingUnderAgeErrorViewModel by passing the onboardingUnderAgeError
 * entry of the scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.onboardingUnderAgeError] with the
 * [ForwardNavigationTracker].
 */
internal object OnboardingUnderAgeErrorNavigatorFactory : (Scope, ParametersHolder) -> OnboardingUnderAgeErrorViewModel.Navigator {
    /**
     * Both lookups use the scope passed in at call time; if it has no NavigatorSet or no
     * ForwardNavigationTracker definition, Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingUnderAgeErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().onboardingUnderAgeError, scope.get<ForwardNavigationTracker>())
}
