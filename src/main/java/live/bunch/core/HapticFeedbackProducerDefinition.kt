/*
 * Koin definition that builds a HapticFeedbackProducerImpl around the activity provider resolved
 * from the scope.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.HapticFeedbackProducerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HapticFeedbackProducerDefinition : Lambda<HapticFeedbackProducer>(2), Function2<Scope, ParametersHolder, HapticFeedbackProducer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HapticFeedbackProducer {
        // The type for scope.get is inferred from the constructor parameter, so a matching
        // definition must exist.
        return HapticFeedbackProducerImpl(activityProvider = scope.get())
    }
}
