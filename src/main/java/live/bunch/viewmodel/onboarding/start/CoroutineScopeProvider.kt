/*
 * Supplies a CoroutineScope looked up in Koin on each call, with the stored qualifier and optional
 * parameters supplier.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CoroutineScopeProvider constructor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<CoroutineScope> {

    /**
     * Scoped components use their own scope and all others use the root scope, so the same
     * qualifier can yield different scopes.
     */
    override fun invoke(): CoroutineScope = when (component) {
        is KoinScopeComponent -> component.scope.get<CoroutineScope>(qualifier, function)
        else -> component.getKoin().scopeRegistry.rootScope
            .get<CoroutineScope>(qualifier, function)
    }
}
