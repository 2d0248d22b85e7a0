/*
 * Supplies a Koin module that binds the PhoneNumberHelper interface to PhoneNumberHelperImpl.
 */
package live.bunch.core

import live.bunch.platform.PhoneNumberHelper
import live.bunch.platform.PhoneNumberHelperImpl
import org.koin.core.module.Module

@Suppress("unused")
class PlatformPhoneNumberModule {
    // Registers the platform phone number helper as a singleton.
    fun module(): Module = org.koin.dsl.module {
        // Callers resolve one shared instance by the interface type.
        single<PhoneNumberHelper> { PhoneNumberHelperImpl() }
    }
}
