/*
 * Resolves a UserProfileViewModel.Navigator from Koin each time it is invoked. Being a () ->
 * Navigator, it can be held as a deferred provider of the navigator.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserProfileNavigatorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserProfileViewModel.Navigator {

    override operator fun invoke(): UserProfileViewModel.Navigator {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each invoke resolves again. A null qualifier picks the unqualified definition, and the
        // parameters supplier is forwarded to Koin.
        return scope.get(UserProfileViewModel.Navigator::class, qualifier, parameters)
    }
}
