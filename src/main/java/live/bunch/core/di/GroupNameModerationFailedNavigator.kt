/*
 * Builds the GroupNameModerationFailedErrorViewModel navigator as a function that a Koin
 * definition can call with its scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GroupNameModerationFailedNavigator :
    (Scope, ParametersHolder) -> GroupNameModerationFailedErrorViewModel.Navigator {
    /**
     * The groupNameModerationFailedNavigator entry of NavigatorSet is combined with
     * ForwardNavigationTracker by wrapNavigator; if either is missing from the scope, Koin's get
     * throws.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): GroupNameModerationFailedErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().groupNameModerationFailedNavigator, scope.get<ForwardNavigationTracker>())
}
