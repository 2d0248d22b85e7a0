/*
 * Builds the navigator for ConfirmKickEveryoneFromHomeViewModel by passing the
 * confirmKickEveryoneFromHome entry of the scope's NavigatorSet, together with the scope's
 * ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.confirmKickEveryoneFromHome] with the
 * [ForwardNavigationTracker].
 */
internal object ConfirmKickEveryoneFromHomeNavigatorFactory : (Scope, ParametersHolder) -> ConfirmKickEveryoneFromHomeViewModel.Navigator {
    /**
     * Nothing is cached here; each call reads NavigatorSet and ForwardNavigationTracker from the
     * supplied scope, and Koin's get throws if either has no definition in it.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfirmKickEveryoneFromHomeViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().confirmKickEveryoneFromHome, scope.get<ForwardNavigationTracker>())
}
