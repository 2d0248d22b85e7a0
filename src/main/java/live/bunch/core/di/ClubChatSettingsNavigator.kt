/*
 * Builds the ClubChatSettingsViewModel navigator as a function that a Koin definition can call
 * with its scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClubChatSettingsNavigator :
    (Scope, ParametersHolder) -> ClubChatSettingsViewModel.Navigator {
    /**
     * The clubChatSettings entry of NavigatorSet is combined with ForwardNavigationTracker by
     * wrapNavigator, and the result is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ClubChatSettingsViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().clubChatSettings, scope.get<ForwardNavigationTracker>())
}
