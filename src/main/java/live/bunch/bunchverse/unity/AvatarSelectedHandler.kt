/*
 * Turns an incoming avatar-selected FlatBuffers request into an AvatarAppearance model and passes
 * it, together with the resolve callback, to the injected handler.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.toModel
import live.bunch.bunchverse.v1.avatar.avatar_appearance.AppearanceV1
import live.bunch.bunchverse.v1.onboarding.request_avatar_selected.Request as AvatarSelectedRequest
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.network.ApiResult

internal class AvatarSelectedHandler(
    private val handler: (AvatarAppearance, (ApiResult<Unit>) -> Unit) -> Unit
) : (AvatarSelectedRequest, (ApiResult<Unit>) -> Unit) -> Unit {

    override fun invoke(request: AvatarSelectedRequest, resolve: (ApiResult<Unit>) -> Unit) {
        // A fresh AppearanceV1 is the holder that the union accessor fills in place; if the union
        // field is absent, the accessor returns null and the cast throws.
        handler((request.avatarSelected(AppearanceV1()) as AppearanceV1).toModel(), resolve)
    }
}
