/*
 * Converts an edit-space-customization request into a SlotDetails model and hands it, with the
 * caller's result callback, to the injected handler.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.flatbuffers.toModel
import live.bunch.bunchverse.v1.space_customization.request_edit_space_customization.Request
import live.bunch.model.space.SlotDetails
import live.bunch.network.ApiResult

internal class EditSpaceCustomizationRequestHandler(
    private val handler: (SlotDetails, (ApiResult<Unit>) -> Unit) -> Unit
) : (Request, (ApiResult<Unit>) -> Unit) -> Unit {

    override fun invoke(request: Request, resolve: (ApiResult<Unit>) -> Unit) {
        // Throws if the request carries no slot details.
        handler.invoke(request.slotDetails!!.toModel(), resolve)
    }

}
