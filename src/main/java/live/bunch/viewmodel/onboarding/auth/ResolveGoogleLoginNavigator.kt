/*
 * Defers fetching the GoogleLoginViewModel.Navigator from Koin until the function is invoked,
 * repeating the lookup on every call.
 */
package live.bunch.viewmodel.onboarding.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveGoogleLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GoogleLoginViewModel.Navigator {
    /**
     * Uses the component's own scope when it is a KoinScopeComponent, so a navigator bound to that
     * scope is found; otherwise it falls back to the root scope.
     */
    override fun invoke(): GoogleLoginViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(GoogleLoginViewModel.Navigator::class, qualifier, parameters)
}
