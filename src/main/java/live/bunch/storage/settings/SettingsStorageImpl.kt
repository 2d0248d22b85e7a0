/*
 * Exposes a settings row and a granted-permission table as Boolean flows, and writes updates back
 * through DbAccess. The getters all read the settings row from one shared flow and map it to
 * single flags. Each setter takes the latest row from that same flow and rewrites the whole row
 * with one field replaced. Permission grants are watched and written by permission name, apart
 * from the settings row.
 */
package live.bunch.storage.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.Permission
import live.bunch.storage.DbAccess
import live.bunch.storage.db.GetSettings

internal class SettingsStorageImpl(
    private val dbAccess: DbAccess,
    scope: CoroutineScope
) : SettingsStorage {

    /**
     * Only the first query row is used, and null means no row. The flow starts on its first
     * collector, and replay = 1 hands later collectors the latest row without a new query.
     */
    private val settingsFlow: SharedFlow<GetSettings?> = dbAccess
        .watchAsync { settingsQueries.getSettings() }
        .map { queryResults -> queryResults.firstOrNull() }
        .shareIn(
            scope = scope,
            started = SharingStarted.Lazily,
            replay = 1
        )

    override val hasShownPermissionsModal: Flow<Boolean>
        get() = settingsFlow.map { it?.has_shown_permission_sheet == true }

    override val hasShownReviewPrompt: Flow<Boolean>
        get() = settingsFlow.map { it?.has_shown_review_prompt == true }

    override fun isAccountTerminated(): Flow<Boolean> {
        return settingsFlow.map { it?.is_account_terminated == true }
    }

    override fun isSoundEffectsEnabled(): Flow<Boolean> {
        // Unlike the other flags, a missing row or null column counts as enabled, so sound effects
        // default to on.
        return settingsFlow.map { it?.is_sound_effects_enabled != false }
    }

    override suspend fun setHasShownPermissionsModal(value: Boolean) {
        // first() suspends until the shared query has emitted once. setSettings below takes every
        // column, so the untouched columns are copied from this row, or passed as null when no row
        // exists.
        val current = settingsFlow.first()
        dbAccess.runAsync {
            settingsQueries.setSettings(
                has_shown_permission_sheet = value,
                has_shown_review_prompt = current?.has_shown_review_prompt,
                is_account_terminated = current?.is_account_terminated,
                is_sound_effects_enabled = current?.is_sound_effects_enabled,
                is_camera_safety_enabled = current?.is_camera_safety_enabled
            )
        }
    }

    override suspend fun setIsAccountTerminated(value: Boolean) {
        val current = settingsFlow.first()
        dbAccess.runAsync {
            settingsQueries.setSettings(
                has_shown_permission_sheet = current?.has_shown_permission_sheet,
                has_shown_review_prompt = current?.has_shown_review_prompt,
                is_account_terminated = value,
                is_sound_effects_enabled = current?.is_sound_effects_enabled,
                is_camera_safety_enabled = current?.is_camera_safety_enabled
            )
        }
    }

    override suspend fun setIsSoundEffectsEnabled(value: Boolean) {
        val current = settingsFlow.first()
        dbAccess.runAsync {
            settingsQueries.setSettings(
                has_shown_permission_sheet = current?.has_shown_permission_sheet,
                has_shown_review_prompt = current?.has_shown_review_prompt,
                is_account_terminated = current?.is_account_terminated,
                is_sound_effects_enabled = value,
                is_camera_safety_enabled = current?.is_camera_safety_enabled
            )
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync { settingsQueries.deleteAll() }
    }

    override fun wasPermissionEverGranted(permission: Permission): Flow<Boolean> =
        dbAccess.watchAsync { grantedPermissionQueries.wasPermissionEverGranted(permission.name) }
            .map { results -> results.firstOrNull() == 1L }
            .distinctUntilChanged()

    override suspend fun markPermissionGranted(permission: Permission) {
        dbAccess.runAsync { grantedPermissionQueries.markPermissionGranted(permission.name) }
    }

}
