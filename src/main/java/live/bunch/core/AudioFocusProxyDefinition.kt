/*
 * Koin definition that resolves the AudioManager from the scope and wraps it in an audio focus
 * proxy chosen by the running Android version.
 */
package live.bunch.core

import android.media.AudioManager
import android.os.Build
import kotlin.jvm.internal.Lambda
import live.bunch.platform.AudioFocusProxy
import live.bunch.platform.AudioFocusProxyImpl
import live.bunch.platform.LegacyAudioFocusProxyImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioFocusProxyDefinition : Lambda<AudioFocusProxy>(2), Function2<Scope, ParametersHolder, AudioFocusProxy> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioFocusProxy {
        // Resolved before the branch, so both implementations receive the same manager, and
        // resolution fails here if no AudioManager is registered.
        val audioManager = scope.get<AudioManager>()

        // Devices on API 26 or newer get AudioFocusProxyImpl; a device on API 25, for example,
        // falls through to the legacy implementation.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusProxyImpl(audioManager)
        } else {
            @Suppress("DEPRECATION")
            LegacyAudioFocusProxyImpl(audioManager)
        }
    }
}
