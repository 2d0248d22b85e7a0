/*
 * Resolves a HapticFeedbackProducer from Koin each time the function is invoked, so the lookup is
 * deferred until call time and is not done at construction.
 */
package live.bunch.viewmodel.party

import live.bunch.platform.HapticFeedbackProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantHapticFeedbackProducerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HapticFeedbackProducer {

    override fun invoke(): HapticFeedbackProducer {
        // A scoped component resolves from its own scope; any other component falls back to its
        // Koin root scope. A null qualifier or parameters is passed through as is.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
