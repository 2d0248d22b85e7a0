/*
 * Builds the navigator for OnboardingPinCodeTimeoutErrorViewModel by passing the
 * onboardingPinCodeTimeoutError entry of the scope's NavigatorSet, together with the scope's
 * ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.onboardingPinCodeTimeoutError] with the
 * [ForwardNavigationTracker].
 */
internal object OnboardingPinCodeTimeoutErrorNavigatorFactory : (Scope, ParametersHolder) -> OnboardingPinCodeTimeoutErrorViewModel.Navigator {
    /**
     * The set and the tracker are resolved from the scope supplied to this call, so both must be
     * registered in it beforehand, or Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingPinCodeTimeoutErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().onboardingPinCodeTimeoutError, scope.get<ForwardNavigationTracker>())
}
