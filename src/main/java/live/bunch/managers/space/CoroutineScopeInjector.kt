/*
 * Supplies a CoroutineScope from Koin when invoked, using the stored qualifier and optional
 * parameter supplier.
 */
package live.bunch.managers.space

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CoroutineScopeInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> CoroutineScope {

    override fun invoke(): CoroutineScope {
        // Resolution goes to the component's own scope if it is scoped, else to the root scope,
        // and is repeated each time the function is called.
        return (if(component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(CoroutineScope::class, qualifier, function)
    }
}
