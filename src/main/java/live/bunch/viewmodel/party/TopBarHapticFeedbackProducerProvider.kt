/*
 * Resolves a HapticFeedbackProducer from Koin on invocation. The lookup uses the scope of a
 * KoinScopeComponent when there is one and the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.platform.HapticFeedbackProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarHapticFeedbackProducerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<HapticFeedbackProducer> {
    /**
     * No result is kept, so every call repeats the lookup using the stored qualifier and
     * parameters.
     */
    override fun invoke(): HapticFeedbackProducer = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
