/*
 * Builds ShopRepositoryImpl with its no-argument constructor. Nothing is resolved from the Koin
 * scope, so this factory cannot fail on a missing binding.
 */
package live.bunch.core.di

import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.shop.ShopRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShopRepositoryFactory : Function2<Scope, ParametersHolder, ShopRepository> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ShopRepository {
        return ShopRepositoryImpl()
    }
}
