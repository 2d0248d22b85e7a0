/*
 * Supplies a CoroutineScope that is looked up in Koin at call time, keyed by the optional
 * qualifier.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> CoroutineScope {

    /**
     * A null qualifier or parameters lambda is handed to Koin as is, so the lookup is unqualified
     * or has no parameters.
     */
    override fun invoke(): CoroutineScope {
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(CoroutineScope::class, qualifier, parameters)
        }
    }

}
