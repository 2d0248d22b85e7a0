package live.bunch.storage.settings

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Permission

interface SettingsStorage {
    /**
     * Emits the stored flag and re-emits whenever setHasShownPermissionsModal changes it.
     */
    val hasShownPermissionsModal: Flow<Boolean>
    suspend fun setHasShownPermissionsModal(value: Boolean)

    fun isSoundEffectsEnabled(): Flow<Boolean>
    suspend fun setIsSoundEffectsEnabled(value: Boolean)

    fun isAccountTerminated(): Flow<Boolean>
    suspend fun setIsAccountTerminated(value: Boolean)

    /**
     * Resets every setting held by this storage.
     */
    suspend fun clearStorage()

    /** Whether the user has ever granted [permission] in the app */
    fun wasPermissionEverGranted(permission: Permission): Flow<Boolean>

    /** Records that [permission] has been granted */
    suspend fun markPermissionGranted(permission: Permission)

    /** Value indicating if the user has already been shown the review prompt.*/
    val hasShownReviewPrompt: Flow<Boolean>
}
