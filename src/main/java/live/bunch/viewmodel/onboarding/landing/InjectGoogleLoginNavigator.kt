/*
 * Returns a GoogleLoginViewModel.Navigator resolved through Koin whenever invoked, rather than one
 * captured at construction.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectGoogleLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GoogleLoginViewModel.Navigator {
    override fun invoke(): GoogleLoginViewModel.Navigator {
        // Resolution uses the component's scope if it is a KoinScopeComponent and the root scope
        // otherwise, so the result depends on which component was passed in.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(GoogleLoginViewModel.Navigator::class, qualifier, parameters)
    }
}
