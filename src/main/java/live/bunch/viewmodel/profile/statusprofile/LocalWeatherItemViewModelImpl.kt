/*
 * Backs one weather choice in a list of weathers, where a null weather stands for choosing none.
 * It exposes the weather's asset id as a single-value flow, and a selected flag taken from the
 * account's profile activity update. A tap sends the weather id, or null, to the account
 * repository on a named async executor that uses the default error handler.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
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

class LocalWeatherItemViewModelImpl(
    override val scope: Scope,
    val weather: Weather?
) :
    ChangeWeatherViewModel.LocalWeatherItemViewModel,
    KoinScopeComponent {

    private val accountRepository: AccountRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    private val updateProfileActivityExecutor = asyncExecutorProvider.newExecutor(
        "LocalWeatherItemViewModel.updateProfileActivity",
        fallbackToDefaultErrorHandler()
    )

    /**
     * Every item with a null weather gets the same key, "default".
     */
    override val diffableKey: DiffableKey = DiffableKey(weather?.id?.rawValue ?: "default")

    override val assetId = flowOf(weather?.assetId)

    override val isSelected: Flow<Boolean>
        get() {
            val profileActivityUpdate = accountRepository.profileActivityUpdate
            // With a null weather, the item counts as selected when the update is null or carries
            // no weather.
            return profileActivityUpdate.map { it?.weather == weather?.id }
        }

    override fun onItemTapped() {
        updateProfileActivityExecutor.executeAsync {
            val id = weather?.id
            accountRepository.updateWeather(id).requireSuccess()
        }
    }
}
