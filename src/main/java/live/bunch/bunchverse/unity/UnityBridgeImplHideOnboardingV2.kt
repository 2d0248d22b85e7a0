/*
 * Supplies a function that writes a v2 hide onboarding request and returns its offset, using the
 * createRequest extension on the injected companion.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v2.onboarding.hide_onboarding.Request

/**
 * Builds the v2 hide onboarding request into FlatBuffers data.
 */
internal class UnityBridgeImplHideOnboardingV2(
    private val receiver: Request.Companion
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        return receiver.createRequest(builder)
    }
}
