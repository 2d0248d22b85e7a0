/*
 * Decides whether to show the onboarding permissions modal and, once it has been accepted, turns
 * on local media and asks for Idfa permission on iOS. willShowPermissionsFlow and
 * onReadyForPermissionsFlow share one decision function that reads current permission states and
 * stored settings. The launched job shows the modal, enables the microphone, enables video if that
 * feature was discovered, and finally records the Idfa result through a separate executor. A
 * conflicting flow sets a flag that blocks every later start.
 */
package live.bunch.managers.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import live.bunch.core.OsContext
import live.bunch.core.isIOS
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.Permission
import live.bunch.model.PermissionState
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.settings.SettingsRepository
import live.bunch.video.VideoController
import live.bunch.viewmodel.permissions.PermissionsModalUsage
import live.bunch.viewmodel.permissions.PermissionsModalViewModel

internal class InitialPermissionsFlowStarterImpl(
    private val permissionsModalNavigator: PermissionsModalViewModel.Navigator,
    private val videoController: VideoController,
    private val permissionsManager: PermissionsManager,
    private val osContext: OsContext,
    private val settingsRepository: SettingsRepository,
    private val accountRepository: AccountRepository,
    private val featureDiscoveryRepository: FeatureDiscoveryRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val scope: CoroutineScope,
) : InitialPermissionsFlowStarter {
    /**
     * Holds the last launched job so a conflicting flow can cancel it.
     */
    private var permissionsFlowJob: Job? = null
    /**
     * Stays true once set, so onReadyForPermissionsFlow returns null from then on.
     */
    private var cancelled = false

    private val allowIdfaExecutor =
        asyncExecutorProvider.newExecutor("allowIdfa", fallbackToDefaultErrorHandler())

    /**
     * Can run before or during the job, and covers both cases.
     */
    override fun onConflictingFlowStarted() {
        cancelled = true
        permissionsFlowJob?.cancel()
        permissionsFlowJob = null
    }

    /**
     * A cold flow, so each collector computes the decision again against current state.
     */
    override val willShowPermissionsFlow: Flow<Boolean>
        get() = flow {
            emit(shouldShowPermissionsFlow())
        }

    /**
     * Returns the launched job so callers can wait on it, or null when the flow was blocked
     * earlier.
     */
    override fun onReadyForPermissionsFlow(): Job? {
        if (cancelled) return null

        permissionsFlowJob = scope.launch {
            if (!shouldShowPermissionsFlow()) return@launch

            delay(300)

            // A null value in the modal result ends the job before any media or Idfa step runs.
            permissionsModalNavigator.navigateToPermissionsModal(usage = PermissionsModalUsage.ONBOARDING).value ?: return@launch
            val hasEnabledVideoFeature = featureDiscoveryRepository.hasDiscoveredFeature(feature = FeatureTokens.hasEnabledVideo).first()
            if (hasEnabledVideoFeature) videoController.localMedia.setVideoEnabled(true)
            videoController.localMedia.setMicrophoneEnabled(true)
            showIdfaIfNeeded()
        }

        return permissionsFlowJob
    }

    /**
     * For example, on a platform other than iOS, notifications count as granted, so granted camera
     * and microphone alone return false.
     */
    private suspend fun shouldShowPermissionsFlow(): Boolean {
        val cameraPermissionState = permissionsManager.cameraPermissionState.first()
        val micPermissionState = permissionsManager.micPermissionState.first()
        val notificationPermissionState =
            if (osContext.isIOS) permissionsManager.notificationPermissionState.first() else PermissionState.GRANTED

        if (cameraPermissionState == PermissionState.GRANTED && micPermissionState == PermissionState.GRANTED && notificationPermissionState == PermissionState.GRANTED) {
            // all system permissions are granted, no need to run the flow
            return false
        }

        val wasCameraPermissionEverGranted =
            settingsRepository.wasPermissionEverGranted(Permission.CAMERA).first()

        val wasMicPermissionEverGranted =
            settingsRepository.wasPermissionEverGranted(Permission.MICROPHONE).first()
        // This case wins even after the modal was shown before, so lost camera or microphone
        // access always leads to the flow again.
        if ((cameraPermissionState != PermissionState.GRANTED && wasCameraPermissionEverGranted) ||
            (micPermissionState != PermissionState.GRANTED && wasMicPermissionEverGranted)
        ) {
            // camera or microphone is denied but had been granted before,
            // run the flow for the user to reenable them
            return true
        }

        // Otherwise the modal is shown only until the stored flag says it was shown.
        if (settingsRepository.hasShownPermissionsModal.first()) return false

        return true
    }

    private suspend fun showIdfaIfNeeded() {
        if (!osContext.isIOS) return

        // The request runs here, while saving its success flag goes to the executor;
        // requireSuccess turns a failed save into an error inside that block.
        permissionsManager.requestIdfaPermission().let { result ->
            allowIdfaExecutor.executeAsync {
                accountRepository.setAllowIdfa(result.isSuccess)
                    .requireSuccess()
            }
        }
    }
}
