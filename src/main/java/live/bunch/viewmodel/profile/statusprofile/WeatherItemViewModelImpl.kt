/*
 * Backs one weather entry in a selection list: it exposes the entry's icon, derives its selected
 * state from the account's profile activity updates, and on tap asks the account repository to set
 * this weather on a dedicated executor.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.asset.Weather
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class WeatherItemViewModelImpl(override val scope: Scope, private val weather: Weather) : ChangeWeatherViewModel.WeatherItemViewModel, KoinScopeComponent {
    private val accountRepository: AccountRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val updateProfileActivityExecutor = asyncExecutorProvider.newExecutor(
        "WeatherItemViewModel.updateProfileActivity",
        fallbackToDefaultErrorHandler()
    )

    /**
     * Keyed by the weather id, so list diffing matches entries across updates.
     */
    override val diffableKey = DiffableKey(weather.id.rawValue)
    override val iconUrl get() = flowOf(weather.iconUrl)
    /**
     * A null update yields false, so no entry shows as selected then.
     */
    override val isSelected
        get() = accountRepository.profileActivityUpdate
            .map { it?.weather == weather.id }

    override fun onItemTapped() {
        // Nothing is marked selected locally; the flag changes only when profileActivityUpdate
        // emits the new weather.
        updateProfileActivityExecutor.executeAsync {
            val response = accountRepository.updateWeather(weather.id)
            response.requireSuccess()
        }
    }
}
