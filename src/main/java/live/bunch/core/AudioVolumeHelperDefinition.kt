/*
 * Koin definition that builds an AudioVolumeHelperImpl from the Android context carried by the
 * OsContext resolved from the scope.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.AudioVolumeHelper
import live.bunch.platform.AudioVolumeHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioVolumeHelperDefinition : Lambda<AudioVolumeHelper>(2), Function2<Scope, ParametersHolder, AudioVolumeHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioVolumeHelper {
        // Resolution fails if no OsContext is registered.
        return AudioVolumeHelperImpl(context = scope.get<OsContext>().context)
    }
}
