package live.bunch.repository.settings

import kotlinx.coroutines.flow.Flow

import live.bunch.model.Permission
import live.bunch.network.ApiResult

/** Central access point to persisted user preferences. */
interface SettingsRepository {
    /** Whether the development mode is enabled. */
    fun isDevelopmentModeEnabled(): Flow<Boolean>

    /** Allows to set the development mode in settings. */
    suspend fun setDevelopmentModeEnabled(enabled: Boolean)

    /** Whether the permissions modal has already been shown. */
    val hasShownPermissionsModal: Flow<Boolean>

    /** Persists whether the permissions modal has been shown. */
    suspend fun setHasShownPermissionsModal(value: Boolean): ApiResult<Unit>

    /** Emits whether [permission] has been granted at least once. */
    fun wasPermissionEverGranted(permission: Permission): Flow<Boolean>

    /** Whether in game sound effects are enabled or not. */
    fun isSoundEffectsEnabled(): Flow<Boolean>

    /** Allows to set if in game sound effects are enabled in settings. */
    suspend fun setIsSoundEffectsEnabled(value: Boolean)
}
