/*
 * Builds the navigator for the add-group-members modal. It takes the addMembers entry of the
 * scope's NavigatorSet and passes it, with the ForwardNavigationTracker, to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddGroupMembersModalNavigatorDefinition :
    (Scope, ParametersHolder) -> AddGroupMembersModalViewModel.Navigator {
    /**
     * Both lookups use Koin's scope.get, so each type must be registered in the scope or
     * resolution fails.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AddGroupMembersModalViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().addMembers, scope.get<ForwardNavigationTracker>())
}
