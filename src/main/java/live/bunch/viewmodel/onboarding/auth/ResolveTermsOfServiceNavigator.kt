/*
 * Resolves the TermsOfServiceViewModel.Navigator from Koin each time it is invoked, so the auth
 * flow can hold it as a provider rather than an instance.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveTermsOfServiceNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TermsOfServiceViewModel.Navigator {
    /**
     * Uses the component's scope when it is a KoinScopeComponent and the root scope otherwise; no
     * result is cached, so each call asks Koin again.
     */
    override fun invoke(): TermsOfServiceViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(TermsOfServiceViewModel.Navigator::class, qualifier, parameters)
}
