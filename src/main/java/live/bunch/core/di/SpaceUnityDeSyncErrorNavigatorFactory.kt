/*
 * Builds the navigator for SpaceUnityDeSyncErrorViewModel by passing the unityDeSyncError entry of
 * the scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.unityDeSyncError] with the
 * [ForwardNavigationTracker].
 */
internal object SpaceUnityDeSyncErrorNavigatorFactory : (Scope, ParametersHolder) -> SpaceUnityDeSyncErrorViewModel.Navigator {
    /**
     * Both objects are looked up in the given scope on each call, so both must be registered there
     * first; if either is missing, Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpaceUnityDeSyncErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().unityDeSyncError, scope.get<ForwardNavigationTracker>())
}
