/*
 * Defers fetching an AssetCatalogRepository from Koin until invocation, using the same scope
 * selection and stored lookup arguments as the other providers.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.asset.AssetCatalogRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class AssetCatalogRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AssetCatalogRepository {
    override fun invoke(): AssetCatalogRepository {
        // Scoped components see their scope's definitions; plain KoinComponents see only those
        // registered in the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
