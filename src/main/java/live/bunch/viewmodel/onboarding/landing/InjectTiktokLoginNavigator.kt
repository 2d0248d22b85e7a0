/*
 * Resolves TiktokLoginViewModel.Navigator through Koin on demand, using the qualifier and
 * parameters supplied when this object was built.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectTiktokLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> TiktokLoginViewModel.Navigator {
    override fun invoke(): TiktokLoginViewModel.Navigator {
        // A KoinScopeComponent resolves from its own scope, and any other component falls back to
        // the root scope of the Koin instance it reports.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(TiktokLoginViewModel.Navigator::class, qualifier, parameters)
    }
}
