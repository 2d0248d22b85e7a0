/*
 * Looks up an AbTestingRepository in Koin whenever the function is invoked, so building the
 * provider itself never touches the container.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.metrics.AbTestingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class AbTestingRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AbTestingRepository {
    override fun invoke(): AbTestingRepository {
        // With a null qualifier the default definition is used; a null parameters lambda means no
        // construction parameters are passed.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
