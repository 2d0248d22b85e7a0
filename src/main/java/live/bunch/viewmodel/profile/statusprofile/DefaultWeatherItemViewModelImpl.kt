/*
 * Default weather entry, selected while the account's profile activity has no weather; a tap
 * clears the weather through the account repository on a named async executor whose errors go to
 * the default error handler.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class DefaultWeatherItemViewModelImpl(
    override val scope: Scope
) : ChangeWeatherViewModel.DefaultWeatherItemViewModel, KoinScopeComponent {
    private val accountRepository: AccountRepository by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    /**
     * Initializing this property reads asyncExecutorProvider, so that lazy injection is resolved
     * when the object is constructed.
     */
    private val updateProfileActivityExecutor = asyncExecutorProvider.newExecutor(
        "DefaultWeatherItemViewModel.updateProfileActivity",
        fallbackToDefaultErrorHandler()
    )

    override val diffableKey = DiffableKey("default")

    // The default item is selected while no weather is set.
    override val isSelected: Flow<Boolean>
        // A null profile activity also counts as no weather, so the item is selected then too.
        get() = accountRepository.profileActivityUpdate.map { it?.weather == null }

    override fun onItemTapped() {
        updateProfileActivityExecutor.executeAsync {
            accountRepository.updateWeather(null).requireSuccess()
        }
    }
}
