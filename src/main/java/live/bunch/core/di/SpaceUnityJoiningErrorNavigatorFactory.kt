/*
 * Builds the navigator for SpaceUnityJoiningErrorViewModel by passing the spaceUnityJoiningError
 * entry of the scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.spaceUnityJoiningError] with the
 * [ForwardNavigationTracker].
 */
internal object SpaceUnityJoiningErrorNavigatorFactory : (Scope, ParametersHolder) -> SpaceUnityJoiningErrorViewModel.Navigator {
    /**
     * The set and the tracker come from the scope supplied at call time, and Koin's get throws if
     * that scope lacks a definition for either.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpaceUnityJoiningErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().spaceUnityJoiningError, scope.get<ForwardNavigationTracker>())
}
