/*
 * Resolves the user profile navigator from Koin each time the function is invoked, so the
 * navigator is looked up at call time rather than when this injector is created.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantUserProfileNavigatorInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserProfileViewModel.Navigator {

    override fun invoke(): UserProfileViewModel.Navigator {
        // A scoped component resolves from its own scope; any other component resolves from the
        // root scope of its Koin instance. The qualifier and parameters, both optional, pass
        // through unchanged.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
