/*
 * Builds the start-chat modal view model's navigator. It wraps the startChat entry of the scope's
 * NavigatorSet, together with the ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartChatModalNavigatorDefinition : (Scope, ParametersHolder) -> StartChatModalViewModel.Navigator {
    /**
     * The value returned is whatever wrapNavigator builds, typed as
     * StartChatModalViewModel.Navigator.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StartChatModalViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().startChat, scope.get<ForwardNavigationTracker>())
}
