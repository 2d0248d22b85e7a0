/*
 * Hands out a Koin-provided CoroutineScope through a zero-argument function, resolving on every
 * call rather than at construction.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The parameters lambda is passed on without being invoked, so Koin builds the parameters at
 * lookup time.
 */
class CoroutineScopeProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<CoroutineScope> {
    /**
     * The scope used follows injectTarget's type.
     */
    override operator fun invoke(): CoroutineScope =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<CoroutineScope>(
            clazz = CoroutineScope::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
