/*
 * Resolves an AssetCatalogRepository from Koin each time it is invoked, so it can be passed around
 * as a zero-argument factory instead of a ready instance.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.asset.AssetCatalogRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AssetCatalogRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AssetCatalogRepository {

    override fun invoke(): AssetCatalogRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup goes to the root scope
            // of its Koin instance.
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = AssetCatalogRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
