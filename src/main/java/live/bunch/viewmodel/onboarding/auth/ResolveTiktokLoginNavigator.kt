/*
 * Lazily obtains a TiktokLoginViewModel.Navigator from Koin, performing the lookup each time the
 * function is called instead of at construction.
 */
package live.bunch.viewmodel.onboarding.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveTiktokLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TiktokLoginViewModel.Navigator {
    /**
     * A KoinScopeComponent resolves from its own scope; any other KoinComponent resolves from the
     * root scope of its Koin instance.
     */
    override fun invoke(): TiktokLoginViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(TiktokLoginViewModel.Navigator::class, qualifier, parameters)
}
