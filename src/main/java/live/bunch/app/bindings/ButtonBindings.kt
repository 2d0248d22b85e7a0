/*
 * Installs a click listener through bindProperty that runs whichever handler lambda the flow last
 * delivered.
 */
package live.bunch.app.bindings

import android.widget.Button
import kotlinx.coroutines.flow.Flow

fun Button.bindOnClickListener(onClickFlow: Flow<() -> Unit>) {
    bindProperty<Button, () -> Unit>("onClick", onClickFlow) { onClick ->
        setOnClickListener { onClick() }
    }
}
