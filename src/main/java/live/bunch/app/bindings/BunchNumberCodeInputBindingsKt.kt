/*
 * Pushes codes from a flow into a BunchNumberCodeInput.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow

import live.bunch.palette.components.BunchNumberCodeInput

fun BunchNumberCodeInput.bindCode(codeFlow: Flow<CharSequence>) {
    bindProperty(this, "code", codeFlow) {
        // Skips refilling when the input already shows this code.
        if (it != inputCodeAsString) {
            fillCode(it)
        }
    }
}
