/*
 * Backs the ToS warning screen. Tapping the acknowledgement runs an asynchronous repository call
 * on a dedicated executor, and a Unit navigation result is produced only after that call's result
 * is checked.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.safety.SafetyRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class TosWarningViewModelImpl(
    private val safetyRepository: SafetyRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val resultProducer: NavigationResultProducer<Unit>,
) : TosWarningViewModel {

  private val ackExecutor = asyncExecutorProvider.newExecutor(
      label = "AcknowledgeTosViolation",
      errorHandler = fallbackToDefaultErrorHandler()
  )

  /**
   * Mirrors the executor's loading state, so the view shows progress while the acknowledgement
   * request runs.
   */
  override val isLoading: Flow<Boolean> = ackExecutor.isLoading

  override fun onUnderstandTapped() {
    ackExecutor.executeAsync {
      val result = safetyRepository.acknowledgeTosWarning()
      // The result producer is reached only after this check returns, so completion is never
      // reported before the response is checked.
      result.requireSuccess()
      resultProducer.produce(Unit)
    }
  }
}
