/*
 * Builds the list of weather choice item view models from the weathers that the asset catalog
 * repository emits. A feature flag picks one of two list layouts, and every item shares this view
 * model's Koin scope.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.core.FeatureFlags
import live.bunch.repository.asset.AssetCatalogRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ChangeWeatherViewModelImpl(
    override val scope: Scope
) : ChangeWeatherViewModel, KoinScopeComponent {

    private val assetCatalogRepository: AssetCatalogRepository by inject()
    private val featureFlags: FeatureFlags by inject()

    /**
     * This is a getter, so the flag is read and a new mapped flow is built on each access; each
     * list the repository emits becomes a fresh list of items.
     */
    override val items: Flow<List<ChangeWeatherViewModel.ItemViewModel>>
        get() = if (featureFlags.isAssetCatalogEnabled()) {
            assetCatalogRepository.getWeathers()
                .map {
                    // With the flag on, a default item always comes first, so three loaded
                    // weathers give four items.
                    listOf(
                        DefaultWeatherItemViewModelImpl(scope = scope),
                    ) + it.map {
                        WeatherItemViewModelImpl(
                            weather = it,
                            scope = scope
                        )
                    }
                }
        } else {
            // With the flag off, every entry, including the leading null, becomes the same local
            // item type.
            assetCatalogRepository.getWeathers()
                .map {
                    // A null weather entry is placed ahead of the loaded ones
                    (listOf(null) + it).map {
                        LocalWeatherItemViewModelImpl(
                            weather = it,
                            scope = scope
                        )
                    }
                }
        }
}
