/*
 * Gives the group chat feature discovery view model its navigator. It takes the
 * groupChatFeatureDiscovery entry of the scope's NavigatorSet and passes it to wrapNavigator with
 * the ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GroupChatFeatureDiscoveryNavigatorDefinition :
    (Scope, ParametersHolder) -> GroupChatFeatureDiscoveryViewModel.Navigator {
    /**
     * The tracker is passed as a named argument, forwardNavigationTracker, while the navigator
     * stays positional.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GroupChatFeatureDiscoveryViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().groupChatFeatureDiscovery, forwardNavigationTracker = scope.get<ForwardNavigationTracker>())
}
