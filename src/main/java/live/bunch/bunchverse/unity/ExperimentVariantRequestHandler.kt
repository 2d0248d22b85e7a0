/*
 * Reads the experiment id from a request-variant Request, wraps it as an ExperimentId, and passes
 * it with the result callback to the handler.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.v1.experiments.request_variant.Request
import live.bunch.model.ExperimentId
import live.bunch.model.Variant
import live.bunch.network.ApiResult

internal class ExperimentVariantRequestHandler(
    private val handler: (ExperimentId, (ApiResult<Variant>) -> Unit) -> Unit
) : (Request, (ApiResult<Variant>) -> Unit) -> Unit {

    override fun invoke(request: Request, resolve: (ApiResult<Variant>) -> Unit) {
        // Throws if the id table or its uuidString is missing.
        handler.invoke(ExperimentId(request.experimentId!!.uuidString!!), resolve)
    }

}
