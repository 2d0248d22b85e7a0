/*
 * Stores the development-mode flag in the database: reads are observed as a flow of booleans
 * mapped from the query results, and writes go through one asynchronous update call.
 */
package live.bunch.storage.development

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.storage.DbAccess

internal class DevelopmentStorageImpl(
    private val dbAccess: DbAccess,
) : DevelopmentStorage {

    override fun isDevelopmentModeEnabled(): Flow<Boolean> {
        // A missing row or a null column reads as false, and repeated equal values are dropped so
        // collectors only see actual changes.
        return dbAccess
            .watchAsync { query ->
                query.developmentModeQueries.isEnabled()
            }
            .map { results ->
                results.firstOrNull()?.development_mode_enabled == true
            }
            .distinctUntilChanged()
    }

    override suspend fun setDevelopmentModeEnabled(enabled: Boolean) {
        dbAccess.runAsync { query ->
            query.developmentModeQueries.setEnabled(enabled)
        }
    }
}
