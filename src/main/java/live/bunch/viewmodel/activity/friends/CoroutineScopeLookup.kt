/*
 * Fetches a CoroutineScope from Koin when invoked, so callers depend only on a function that
 * returns a scope. The captured qualifier can select among several bound coroutine scopes.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lookup of a [CoroutineScope] instance from Koin.
 */
class CoroutineScopeLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CoroutineScope {

    override operator fun invoke(): CoroutineScope {
        // Koin scope components resolve from their own scope, while other components use the root
        // scope of the Koin instance they report.
        val scope = when (val theComp = component) {
            is KoinScopeComponent -> theComp.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // If Koin has no matching definition, invoking this throws rather than returning null.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
