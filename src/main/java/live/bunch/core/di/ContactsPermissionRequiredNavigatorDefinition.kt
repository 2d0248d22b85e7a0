/*
 * Gives the contacts-permission-required error view model its navigator. It takes the
 * contactsPermissionRequired entry of the scope's NavigatorSet and wraps it, along with the
 * ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactsPermissionRequiredNavigatorDefinition :
    (Scope, ParametersHolder) -> ContactsPermissionRequiredViewModel.Navigator {
    /**
     * Only the Scope is read here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactsPermissionRequiredViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().contactsPermissionRequired, scope.get<ForwardNavigationTracker>())
}
