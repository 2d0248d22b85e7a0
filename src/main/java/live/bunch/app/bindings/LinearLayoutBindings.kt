/*
 * Binds a LinearLayout's orientation to a Flow under the property key "orientation", assigning
 * each emitted value directly.
 */
package live.bunch.app.bindings

import android.widget.LinearLayout
import kotlinx.coroutines.flow.Flow

infix fun LinearLayout.bindOrientation(
    orientation: Flow<Int>
) {
    bindProperty(
        view = this,
        propertyKey = "orientation",
        valueFlow = orientation
    ) { orientation ->
        this.orientation = orientation
    }
}
