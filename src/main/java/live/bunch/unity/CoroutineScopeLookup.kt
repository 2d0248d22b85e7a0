/*
 * Supplies a CoroutineScope on demand: each invoke resolves one from Koin with the qualifier and
 * parameters held since construction.
 */
package live.bunch.unity

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// CoroutineScope
class CoroutineScopeLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CoroutineScope> {
    /**
     * A scoped component looks in its own scope, and any other component looks in the Koin root
     * scope.
     */
    override fun invoke(): CoroutineScope =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(CoroutineScope::class, qualifier, parameters)
}
