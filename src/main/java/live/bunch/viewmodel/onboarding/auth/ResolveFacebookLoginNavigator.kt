/*
 * Supplies FacebookLoginViewModel.Navigator on demand by looking it up in Koin at call time with
 * the captured qualifier and parameter supplier.
 */
package live.bunch.viewmodel.onboarding.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveFacebookLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FacebookLoginViewModel.Navigator {
    /**
     * Nothing is cached here, so each invocation asks Koin again, and the component's scope is
     * used ahead of the root scope when available.
     */
    override fun invoke(): FacebookLoginViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(FacebookLoginViewModel.Navigator::class, qualifier, parameters)
}
