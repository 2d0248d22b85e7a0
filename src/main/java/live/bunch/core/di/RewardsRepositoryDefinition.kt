/*
 * Builds the RewardsRepository around a lazily resolved list of ClaimedRewardListener whose single
 * entry is the ShopRepository from the scope.
 */
package live.bunch.core.di

import live.bunch.repository.rewards.ClaimedRewardListener
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.repository.rewards.RewardsRepositoryImpl
import live.bunch.repository.shop.ShopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RewardsRepositoryDefinition : Function2<Scope, ParametersHolder, RewardsRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RewardsRepository {
        // The lookup is deferred until the repository first reads the list, and the ShopRepository
        // binding must also implement ClaimedRewardListener or the cast throws ClassCastException
        // at that moment.
        val claimedRewardListeners = lazy {
            listOf(
                scope.get<ShopRepository>() as ClaimedRewardListener,
            )
        }
        return RewardsRepositoryImpl(claimedRewardListeners)
    }
}
