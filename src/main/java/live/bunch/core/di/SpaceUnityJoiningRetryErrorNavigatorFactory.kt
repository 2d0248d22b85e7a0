/*
 * Builds the navigator for SpaceUnityJoiningRetryErrorViewModel by passing the
 * spaceUnityJoiningRetryError entry of the scope's NavigatorSet, together with the scope's
 * ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.spaceUnityJoiningRetryError] with the
 * [ForwardNavigationTracker].
 */
internal object SpaceUnityJoiningRetryErrorNavigatorFactory : (Scope, ParametersHolder) -> SpaceUnityJoiningRetryErrorViewModel.Navigator {
    /**
     * Each call resolves NavigatorSet and ForwardNavigationTracker from the scope passed in, so
     * both must be defined there beforehand, otherwise Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpaceUnityJoiningRetryErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().spaceUnityJoiningRetryError, scope.get<ForwardNavigationTracker>())
}
