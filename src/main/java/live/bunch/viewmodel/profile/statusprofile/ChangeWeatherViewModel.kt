/*
 * Declares the contract for a weather picker: a flow of item lists whose entries are one of three
 * selectable kinds. Each kind exposes its selection state as a flow and a tap handler.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow

import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.viewmodel.lists.Diffable

interface ChangeWeatherViewModel {
    /**
     * JvmSuppressWildcards keeps the Java signature as List<ItemViewModel> rather than a wildcard
     * type.
     */
    val items: Flow<@JvmSuppressWildcards List<@JvmSuppressWildcards ItemViewModel>>

    interface Navigator {
        fun navigateToChangeWeather()
    }

    interface ItemViewModel : Diffable

    interface DefaultWeatherItemViewModel : ItemViewModel {
        val isSelected: Flow<@JvmSuppressWildcards Boolean>
        fun onItemTapped()
    }

    interface LocalWeatherItemViewModel : ItemViewModel {
        val assetId: Flow<@JvmSuppressWildcards AssetId?>
        val isSelected: Flow<@JvmSuppressWildcards Boolean>
        fun onItemTapped()
    }

    interface WeatherItemViewModel : ItemViewModel {
        val iconUrl: Flow<@JvmSuppressWildcards URL>
        val isSelected: Flow<@JvmSuppressWildcards Boolean>
        fun onItemTapped()
    }
}
