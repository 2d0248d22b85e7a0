/*
 * Feeds each Boolean from the flow into setLoading through bindProperty under the name "loading".
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import live.bunch.palette.components.LoadingButton

infix fun LoadingButton.bindLoading(loadingFlow: Flow<Boolean>) =
    bindProperty(this, "loading", loadingFlow) { loading ->
        setLoading(loading)
    }
