/*
 * Binds AccountStorage to an implementation built from the Android context held in the resolved
 * OsContext.
 */
package live.bunch.core

import live.bunch.storage.account.AccountStorage
import live.bunch.storage.account.AccountStorageImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class PlatformStorageModule {

    fun module(): Module = module {
        single<AccountStorage> { AccountStorageImpl(get<OsContext>().context) }
    }
}
