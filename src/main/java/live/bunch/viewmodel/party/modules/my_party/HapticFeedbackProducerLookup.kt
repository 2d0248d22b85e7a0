/*
 * Resolves a HapticFeedbackProducer from Koin on each invocation. It is wrapped as a () ->
 * HapticFeedbackProducer, so it can be handed out as a lazy provider.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.platform.HapticFeedbackProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HapticFeedbackProducerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> HapticFeedbackProducer {

    override operator fun invoke(): HapticFeedbackProducer {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached, so each call repeats the lookup. A null qualifier picks the
        // unqualified definition.
        return scope.get(HapticFeedbackProducer::class, qualifier, parameters)
    }
}
