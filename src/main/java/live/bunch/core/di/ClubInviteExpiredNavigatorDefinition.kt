/*
 * Produces the navigator for the expired club invite view model. It passes the clubInviteExpired
 * entry of NavigatorSet and the ForwardNavigationTracker, both pulled from the scope, to
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClubInviteExpiredNavigatorDefinition : (Scope, ParametersHolder) -> ClubInviteExpiredViewModel.Navigator {
    /**
     * Every call looks both dependencies up in the scope again.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClubInviteExpiredViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().clubInviteExpired, scope.get<ForwardNavigationTracker>())
}
