/*
 * Resolves a HapticFeedbackProducer from Koin lazily, at call time, through the component's scope
 * or the root scope.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.platform.HapticFeedbackProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class HapticFeedbackProducerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HapticFeedbackProducer {
    override fun invoke(): HapticFeedbackProducer {
        // Qualifier and parameters are fixed at construction, so every call asks Koin for the same
        // definition with the same parameter source.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
