/*
 * Builds a DriverFactory whose drivers open one SQLite file through SQLDelight's Android driver,
 * with the BunchDb schema for creation and migration. The callback enables foreign key checks on
 * every configured connection, and if an upgrade fails it deletes the file and rethrows, so a
 * later open finds no file.
 */
package live.bunch.storage

import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import live.bunch.core.OsContext
import live.bunch.storage.db.BunchDb

fun platformDriverFactory(osContext: OsContext, basePath: String?): DriverFactory {
    return object : DriverFactory {
        /**
         * One name serves both opening and deleteDatabase, so the deletion hits the same file the
         * driver opened.
         */
        private val DB_NAME = "bunch.db"

        /**
         * Each call builds a new driver, and so a new connection helper, over that one file.
         */
        override fun createDriver(): SqlDriver =
            AndroidSqliteDriver(
                schema = BunchDb.Schema,
                context = osContext.context,
                name = DB_NAME,
                callback = object : AndroidSqliteDriver.Callback(BunchDb.Schema) {
                    override fun onConfigure(db: SupportSQLiteDatabase) {
                        super.onConfigure(db)
                        // Set in onConfigure so foreign keys are enforced on each connection
                        // before any schema creation, migration or query runs.
                        db.setForeignKeyConstraintsEnabled(true)
                    }

                    override fun onUpgrade(
                        db: SupportSQLiteDatabase,
                        oldVersion: Int,
                        newVersion: Int
                    ) {
                        // A failed migration drops the database file before rethrowing
                        try {
                            super.onUpgrade(db, oldVersion, newVersion)
                        } catch (e: SQLiteException) {
                            osContext.context.deleteDatabase(DB_NAME)
                            throw e
                        }
                    }
                }
            )
    }
}
