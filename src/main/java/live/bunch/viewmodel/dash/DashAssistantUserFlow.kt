/*
 * Opens the assistant screen, then ends the current Dash session without making the caller wait.
 * The navigator and repository are resolved from the Koin scope passed in, and the end-session
 * work runs on one executor per flow instance.
 */
package live.bunch.viewmodel.dash

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.dash.DashAssistantRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Routes the "open the AI assistant" entry point: navigates to the assistant,
 * then ends the current Dash session in the background.
 */
class DashAssistantUserFlow(override val scope: Scope): KoinScopeComponent {

    internal val dashAssistantRepository: DashAssistantRepository by inject()
    private val dashAssistantNavigator: DashAssistantViewModel.Navigator by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    /**
     * Built during construction, which resolves the lazily injected provider at that point, so the
     * scope must already supply it.
     */
    private val endSessionExecutor: AsyncExecutorProvider.AsyncExecutor =
            asyncExecutorProvider.newExecutor("DashAssistantUserFlow.endSession", fallbackToDefaultErrorHandler())

    suspend fun navigateToDashAssistant() {
        dashAssistantNavigator.navigateToDashAssistant()
        // Runs only after navigation returns. It is launched and not awaited, so a failure reaches
        // the executor's error handler, not the caller.
        endSessionExecutor.executeAsync { dashAssistantRepository.endSession().requireSuccess() }
    }
}
