/*
 * Resolves a CoroutineScope from Koin on each invoke, so the lookup is deferred until the function
 * is called instead of when it is built.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantCoroutineScopeInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CoroutineScope {

    override fun invoke(): CoroutineScope {
        // A scoped component looks up in its own scope; otherwise the root scope of the
        // component's Koin instance is used, along with the optional qualifier and parameters.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
