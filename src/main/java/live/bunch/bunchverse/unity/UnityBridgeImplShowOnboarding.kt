/*
 * Builder function for the version-one show-onboarding request; it delegates to the shared
 * createRequest extension and returns the offset it produces.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v1.onboarding.show_onboarding.Request as R

internal object UnityBridgeImplShowOnboarding : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int = R.createRequest(builder)
}
