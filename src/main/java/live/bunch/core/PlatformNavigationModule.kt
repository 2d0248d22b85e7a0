/*
 * Contract for supplying the Koin module holding navigation definitions.
 */
package live.bunch.core

import org.koin.core.module.Module

interface PlatformNavigationModule {
    fun module(): Module
}
