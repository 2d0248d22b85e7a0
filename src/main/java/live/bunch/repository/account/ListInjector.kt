/*
 * Resolves a List from Koin on each call, returning it with an unknown element type.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ListInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> List<*> {

    override fun invoke() : List<*> {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Lookup is keyed by the raw List class because generics are erased, so the qualifier is
        // what tells different list definitions apart.
        return scope.get<List<*>>(
            clazz = List::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
