/*
 * Supplies a ClipboardRepository on demand by resolving it from Koin whenever invoke runs, so the
 * object can act as a () -> ClipboardRepository factory.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.clipboard.ClipboardRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ClipboardRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ClipboardRepository {

    override fun invoke(): ClipboardRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // Each call repeats the lookup, so whether the same instance comes back depends on how the
        // Koin definition is declared.
        return scope.get(
            clazz = ClipboardRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
