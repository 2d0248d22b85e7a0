package live.bunch.repository.space

import live.bunch.platform.TimestampProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectTimestampProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TimestampProvider> {
    /**
     * Each call performs a fresh lookup, so the provider returned follows the definition type,
     * either a singleton or a new factory instance.
     */
    override fun invoke(): TimestampProvider = (component as? KoinScopeComponent)?.let {
        // If the scope is closed, this get throws rather than falling back to the root container.
        it.scope.get<TimestampProvider>(qualifier, parameters)
    } ?: component.getKoin().get<TimestampProvider>(qualifier, parameters)

}
