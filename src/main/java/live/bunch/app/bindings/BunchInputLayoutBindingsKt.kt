/*
 * Binds a flow of error messages and a flow of error flags onto a BunchInputLayout, each under its
 * own property key.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow

import live.bunch.palette.components.BunchInputLayout

fun BunchInputLayout.bindErrorMessage(message: Flow<String?>) {
    bindProperty(this, "errorMessage", message) { msg ->
        setErrorMessage(msg)
    }
}

fun BunchInputLayout.bindHasError(hasError: Flow<Boolean>) {
    bindProperty(this, "stateError", hasError) { error ->
        setStateError(error)
    }
}
