package live.bunch.storage

import com.squareup.sqldelight.db.SqlDriver

/**
 * Supplies the SqlDriver from which the database is created.
 */
interface DriverFactory {
    fun createDriver(): SqlDriver
}
