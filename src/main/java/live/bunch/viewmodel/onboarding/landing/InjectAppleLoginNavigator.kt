/*
 * Defers resolution of AppleLoginViewModel.Navigator to invoke, then gets it from Koin with the
 * stored qualifier and parameters.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAppleLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppleLoginViewModel.Navigator {
    override fun invoke(): AppleLoginViewModel.Navigator {
        // Non-scope components cannot reach scoped definitions here, because they resolve only
        // from the root scope of their Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AppleLoginViewModel.Navigator::class, qualifier, parameters)
    }
}
