/*
 * Answers Unity's requests for experiment variants and passes Unity's exposure events on to the
 * A/B testing bridge. Both listeners are registered once the app first becomes active, and each
 * callback hands its work to one executor created with this class.
 */
package live.bunch.unity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.AbTestingBridge
import live.bunch.model.ExperimentId
import live.bunch.model.Variant
import live.bunch.network.ApiResult
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.sendInAppEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class UnityExperimentCoordinatorImpl : KoinComponent, UnityExperimentCoordinator, AppActiveDependency {
    private val scope: CoroutineScope by inject()
    private val abTestingBridge: AbTestingBridge by inject()
    private val unityBridge: UnityBridge by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()

    /**
     * Built in the initializer, so the lazily injected provider and notification handler are
     * resolved as soon as the coordinator is constructed.
     */
    private val unityExperimentExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor(
            "UnityExperiments",
            inAppNotificationHandler.sendInAppEvent()
        )

    fun start() {
        scope.launch {
            // Respond is called only after the fetched flag emits true; until then the request
            // stays suspended inside its executor task.
            unityBridge.setExperimentVariantRequestListener { experimentId: ExperimentId, respond: (ApiResult<Variant>) -> Unit ->
                unityExperimentExecutor.executeAsync {
                    // Wait until the user's experiments have been fetched before answering.
                    if (abTestingBridge.isUserFetched.filter { it }.first()) {
                        val variant = abTestingBridge.variant(experimentId)
                        // The resolved variant is always wrapped in ApiResult.Success; no failure
                        // result is sent from here.
                        respond(ApiResult.Success(variant))
                    }
                }
            }
        }

        scope.launch {
            unityBridge.addExperimentExposureEventListener { experimentId: ExperimentId ->
                unityExperimentExecutor.executeAsync {
                    // Exposure is reported for each event without waiting for the user fetch.
                    abTestingBridge.exposure(experimentId)
                }
            }
        }
    }

    override fun onAppFirstBecameActive() {
        // Registration waits until the app first becomes active.
        start()
    }
}
