/*
 * Resolves a CoroutineScope from Koin on each invoke, serving as a deferred factory for that
 * dependency.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> CoroutineScope) {

    /**
     * The lookup runs on every call, in the component's own scope if it is a KoinScopeComponent
     * and otherwise in the root scope.
     */
    override fun invoke(): CoroutineScope =
        with(component) {
            (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
                .get(clazz = CoroutineScope::class, qualifier, parameters)
        }
}
