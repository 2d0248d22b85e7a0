package live.bunch.repository.space

import live.bunch.repository.shop.ShopRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectShopRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ShopRepository> {
    /**
     * Resolution happens on every invoke, so callers wanting a single instance must rely on the
     * Koin definition being single or scoped.
     */
    override fun invoke(): ShopRepository = (component as? KoinScopeComponent)?.let {
        // Scope lookup first, so a scoped override wins over any root definition with the same
        // qualifier.
        it.scope.get<ShopRepository>(qualifier, parameters)
    } ?: component.getKoin().get<ShopRepository>(qualifier, parameters)

}
