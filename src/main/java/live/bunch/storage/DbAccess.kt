/*
 * Runs SQLDelight work on one dedicated thread, either as suspending one-shot calls or as flows
 * that re-query when watched tables change; the database is created lazily on first use.
 */
package live.bunch.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.coroutines.asFlow
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import live.bunch.core.OsContext
import live.bunch.platform.FileSystemProvider
import live.bunch.storage.db.BunchDb

class DbAccess(driverFactory: DriverFactory) {
    /**
     * One thread serializes every runAsync callback and every watched query execution.
     */
    private val dbContext = newSingleThreadContext("DbAccess")

    /**
     * SYNCHRONIZED is needed because watchAsync can first touch db on the caller's thread while
     * runAsync touches it on dbContext.
     */
    internal val db: BunchDb by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createDatabase(driverFactory)
    }

    constructor(osContext: OsContext, fileSystemProvider: FileSystemProvider)
            : this(platformDriverFactory(osContext, fileSystemProvider.databaseBasePath()))

    /**
     * db is passed both as receiver and as argument, so the lambda may use either form; the caller
     * suspends until it finishes and gets any exception it throws.
     */
    suspend fun <T> runAsync(dbCallback: BunchDb.(db: BunchDb) -> T) = withContext(dbContext) {
        return@withContext dbCallback(db, db)
    }

    /**
     * queryProvider runs at once on the caller's thread, and flowOn moves each executeAsList onto
     * dbContext.
     */
    fun <T : Any> watchAsync(queryProvider: BunchDb.(db: BunchDb) -> Query<out T>): Flow<List<T>> {
        return queryProvider(db, db).asFlow()
            .map { it.executeAsList() }
            .flowOn(dbContext)
    }
}
