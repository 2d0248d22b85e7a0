/*
 * Lazily supplies a PrivacyPolicyViewModel.Navigator by asking Koin for it at call time with the
 * captured component, qualifier and parameter supplier.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolvePrivacyPolicyNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrivacyPolicyViewModel.Navigator {
    /**
     * A scoped component resolves from its own scope, any other from the root scope; whether calls
     * return one shared navigator depends on its Koin definition.
     */
    override fun invoke(): PrivacyPolicyViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(PrivacyPolicyViewModel.Navigator::class, qualifier, parameters)
}
