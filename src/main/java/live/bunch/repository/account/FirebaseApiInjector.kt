/*
 * Fetches a FirebaseApi from Koin each time it is invoked, so the dependency is resolved lazily by
 * whoever calls it.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.network.account.FirebaseApi

class FirebaseApiInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> FirebaseApi {

    override fun invoke() : FirebaseApi {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The qualifier chooses between several FirebaseApi definitions, and a null qualifier
        // selects the unqualified one.
        return scope.get<FirebaseApi>(
            clazz = FirebaseApi::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
