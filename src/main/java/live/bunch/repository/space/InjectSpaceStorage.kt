package live.bunch.repository.space

import live.bunch.storage.space.SpaceStorage

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectSpaceStorage(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SpaceStorage> {
    /**
     * The elvis branch runs only when the cast fails. A scoped get never yields null here; missing
     * definitions throw.
     */
    override fun invoke(): SpaceStorage = (component as? KoinScopeComponent)?.let {
        // Parameters are produced lazily by the lambda, so they are built only when a definition
        // actually needs them.
        it.scope.get<SpaceStorage>(qualifier, parameters)
    } ?: component.getKoin().get<SpaceStorage>(qualifier, parameters)

}
