/*
 * Supplies the LoginMethodsViewModel.Navigator implementation from Koin whenever invoke is called,
 * using the captured qualifier and parameters.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLoginMethodsNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LoginMethodsViewModel.Navigator {
    override fun invoke(): LoginMethodsViewModel.Navigator {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The lookup key is the nested Navigator type, so the matching definition must be
        // registered under or bound to that interface.
        return scope.get(LoginMethodsViewModel.Navigator::class, qualifier, parameters)
    }
}
