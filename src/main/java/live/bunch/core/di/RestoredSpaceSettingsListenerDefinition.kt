/*
 * Exposes the RestoreCoordinator bound in Koin as a RestoredSpaceSettingsListener, so both names
 * resolve to the same instance.
 */
package live.bunch.core.di

import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.repository.space.RestoredSpaceSettingsListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cast throws ClassCastException if the bound RestoreCoordinator does not implement
 * RestoredSpaceSettingsListener.
 */
val RestoredSpaceSettingsListenerDefinition: Scope.(ParametersHolder) -> RestoredSpaceSettingsListener = {
    get<RestoreCoordinator>() as RestoredSpaceSettingsListener
}
