/*
 * Binds a flow of doubles to a SeekBar's normalized progress, applying each value under the
 * "progress" property key.
 */
package live.bunch.app.bindings

import android.widget.SeekBar
import kotlinx.coroutines.flow.Flow
import live.bunch.app.utils.normalizedProgress

fun SeekBar.bindNormalizedProgress(progressFlow: Flow<Double>) = bindProperty(
    propertyKey = "progress",
    valueFlow = progressFlow,
    applyProperty = { normalizedProgress = it },
)
