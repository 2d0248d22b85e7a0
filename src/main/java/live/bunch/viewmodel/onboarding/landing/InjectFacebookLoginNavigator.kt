/*
 * Gets FacebookLoginViewModel.Navigator from Koin whenever invoke is called, so nothing is
 * resolved until the first call.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectFacebookLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FacebookLoginViewModel.Navigator {
    override fun invoke(): FacebookLoginViewModel.Navigator {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Each call repeats the lookup, and whether the same Navigator comes back depends on how
        // its definition is registered.
        return scope.get(FacebookLoginViewModel.Navigator::class, qualifier, parameters)
    }
}
