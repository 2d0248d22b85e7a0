/*
 * Binds CryptoHelperImpl as the single shared CryptoHelper instance in Koin.
 */
package live.bunch.core

import live.bunch.platform.CryptoHelper
import live.bunch.platform.CryptoHelperImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class PlatformCryptoModule {
    fun module(): Module = module {
        single<CryptoHelper> { CryptoHelperImpl() }
    }
}
