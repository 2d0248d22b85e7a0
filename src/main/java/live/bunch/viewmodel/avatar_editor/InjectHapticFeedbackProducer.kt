/*
 * Resolves a HapticFeedbackProducer from Koin on each invoke, for use as a lazy supplier.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.platform.HapticFeedbackProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectHapticFeedbackProducer(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> HapticFeedbackProducer) {

    /**
     * Repeated calls each query Koin again; scoped components use their own scope and other
     * components use the root scope.
     */
    override fun invoke(): HapticFeedbackProducer =
        with(component) {
            (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
                .get(clazz = HapticFeedbackProducer::class, qualifier, parameters)
        }
}
