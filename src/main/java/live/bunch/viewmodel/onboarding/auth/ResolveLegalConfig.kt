/*
 * Resolves LegalConfig from Koin whenever the function is called, acting as a lazy provider bound
 * to one component, qualifier and parameter supplier.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.network.LegalConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveLegalConfig(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LegalConfig {
    /**
     * The parameters lambda is passed through unevaluated, so Koin builds the ParametersHolder
     * itself when it needs it.
     */
    override fun invoke(): LegalConfig =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(LegalConfig::class, qualifier, parameters)
}
