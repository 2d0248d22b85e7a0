/*
 * Looks up LegalConfig through Koin whenever this function object is called, using the given
 * qualifier and parameters.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.network.LegalConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LegalConfigInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> LegalConfig {

    override fun invoke(): LegalConfig {
        // Components that own a scope resolve from it, and all others resolve from the Koin root
        // scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            LegalConfig::class,
            qualifier,
            parameters
        )
    }
}
