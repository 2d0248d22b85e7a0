/*
 * Supplies a CoroutineScope from Koin on demand, so the lookup happens when the function is
 * invoked, not when it is created.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CoroutineScope {
    /**
     * The qualifier distinguishes between several registered CoroutineScope definitions; a null
     * qualifier selects the unqualified one.
     */
    override fun invoke(): CoroutineScope =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(CoroutineScope::class, qualifier, parameters)
}
