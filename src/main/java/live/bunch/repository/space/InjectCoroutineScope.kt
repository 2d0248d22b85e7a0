package live.bunch.repository.space

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectCoroutineScope(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CoroutineScope> {
    /**
     * Which CoroutineScope comes back depends entirely on the qualifier, so a null qualifier picks
     * the unqualified definition.
     */
    override fun invoke(): CoroutineScope = (component as? KoinScopeComponent)?.let {
        // A scoped component never reaches the root lookup, even when its scope lacks this
        // definition.
        it.scope.get<CoroutineScope>(qualifier, parameters)
    } ?: component.getKoin().get<CoroutineScope>(qualifier, parameters)

}
