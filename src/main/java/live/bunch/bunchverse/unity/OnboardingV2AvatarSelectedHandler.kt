/*
 * Reads the selected avatar out of an onboarding request, converts it to the app's
 * AvatarAppearance model and hands it, with the resolve callback, to the injected handler; this
 * class never calls resolve itself.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.flatbuffers.toModel
import live.bunch.bunchverse.v1.avatar.avatar_appearance.AppearanceV1
import live.bunch.bunchverse.v2.onboarding.request_avatar_selected.Request
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.network.ApiResult

/**
 * Converts the selected avatar of the request into an [AvatarAppearance] and passes it to [handler].
 */
internal class OnboardingV2AvatarSelectedHandler (
    private val handler: (AvatarAppearance, resolve: (ApiResult<Unit>) -> Unit) -> Unit
) : (Request, (ApiResult<Unit>) -> Unit) -> Unit {
    override fun invoke(request: Request, resolve: (ApiResult<Unit>) -> Unit) {
        // A fresh AppearanceV1 is passed as the object to fill, and the cast to a non-null type
        // throws if the accessor returns null.
        val payload = request.avatarSelected(AppearanceV1()) as AppearanceV1
        handler(payload.toModel(), resolve)
    }
}
