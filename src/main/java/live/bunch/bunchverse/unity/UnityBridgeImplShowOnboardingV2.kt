/*
 * Same delegation as the version-one onboarding object, but bound to the v2 show_onboarding
 * Request, returning the offset createRequest writes.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v2.onboarding.show_onboarding.Request as R

internal object UnityBridgeImplShowOnboardingV2 : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int = R.createRequest(builder)
}
