/*
 * Keeps user settings in SettingsStorage and development mode in DevelopmentStorage, and returns
 * them as flows. At construction it starts background coroutines in the given scope that record
 * when each watched permission is first granted. When the identity becomes null, the settings
 * storage is cleared. The build type decides whether development mode can be read or written.
 */
package live.bunch.repository.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import live.bunch.core.BuildType
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.AccountId
import live.bunch.model.Permission
import live.bunch.model.PermissionState
import live.bunch.network.ApiResult
import live.bunch.repository.IdentityListener
import live.bunch.storage.development.DevelopmentStorage
import live.bunch.storage.settings.SettingsStorage

internal class SettingsRepositoryImpl(
    private val storage: SettingsStorage,
    private val developmentStorage: DevelopmentStorage,
    permissionsManager: PermissionsManager,
    private val buildType: BuildType,
    private val scope: CoroutineScope,
) : SettingsRepository, IdentityListener {

    /**
     * These watchers launch during construction, so the scope must already be active when the
     * object is built.
     */
    init {
        watchPermission(Permission.CONTACTS, permissionsManager.contactsPermissionState)
        watchPermission(Permission.CAMERA, permissionsManager.cameraPermissionState)
        watchPermission(Permission.MICROPHONE, permissionsManager.micPermissionState)
    }

    override val hasShownPermissionsModal: Flow<Boolean>
        get() = storage.hasShownPermissionsModal

    /**
     * This always returns Success, and an exception thrown by storage propagates to the caller.
     */
    override suspend fun setHasShownPermissionsModal(value: Boolean): ApiResult<Unit> {
        storage.setHasShownPermissionsModal(value)
        return ApiResult.Success(Unit)
    }

    override fun onIdentityChanged(
        accountId: AccountId?,
        @Suppress("UNUSED_PARAMETER") fromLocalAuth: Boolean,
    ) {
        // Clearing runs asynchronously, so this method returns before storage is cleared, and a
        // non-null account leaves storage as it is.
        scope.launch {
            if (accountId == null) {
                storage.clearStorage()
            }
        }
    }

    override fun wasPermissionEverGranted(permission: Permission): Flow<Boolean> =
        storage.wasPermissionEverGranted(permission)

    // Records the first time the permission is reported as granted.
    private fun watchPermission(permission: Permission, state: Flow<PermissionState>) {
        scope.launch {
            // take(1) stops collecting after the first GRANTED, so each permission is marked at
            // most once per instance; if it is never granted, the coroutine stays suspended until
            // the scope is cancelled.
            state.filter { it == PermissionState.GRANTED }.take(1).collect {
                storage.markPermissionGranted(permission)
            }
        }
    }

    override fun isDevelopmentModeEnabled(): Flow<Boolean> =
            when (buildType) {
                // In PROD this always emits false, whatever value is stored.
                BuildType.PROD -> flowOf(false)
                BuildType.BETA,
                BuildType.STAGING,
                BuildType.DEV -> developmentStorage.isDevelopmentModeEnabled()
            }

    override suspend fun setDevelopmentModeEnabled(enabled: Boolean) {
        when (buildType) {
            // In PROD the requested value is silently dropped.
            BuildType.PROD -> Unit
            BuildType.BETA,
            BuildType.STAGING,
            BuildType.DEV -> developmentStorage.setDevelopmentModeEnabled(enabled)
        }
    }

    override fun isSoundEffectsEnabled(): Flow<Boolean> = storage.isSoundEffectsEnabled()

    override suspend fun setIsSoundEffectsEnabled(value: Boolean) {
        storage.setIsSoundEffectsEnabled(value)
    }
}
