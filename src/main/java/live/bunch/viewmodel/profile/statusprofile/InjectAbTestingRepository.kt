/*
 * Returns an AbTestingRepository from Koin on each invoke, taking it from the component's scope if
 * it is a KoinScopeComponent and from the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.metrics.AbTestingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAbTestingRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AbTestingRepository> {
    /**
     * The qualifier and parameters are passed through untouched; null for either means an
     * unqualified lookup or no injected parameters.
     */
    override operator fun invoke(): AbTestingRepository {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            AbTestingRepository::class,
            qualifier,
            parameters
        )
    }
}
