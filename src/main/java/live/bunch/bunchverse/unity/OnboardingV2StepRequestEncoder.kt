/*
 * Holds one OnboardingV2Step and, when invoked, writes it into a set-onboarding-step FlatBuffers
 * Request in the given builder, returning that table's offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v2.onboarding.set_onboarding_step.Request

internal class OnboardingV2StepRequestEncoder(
    private val step: OnboardingV2Step
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        return Request.createRequest(
            builder,
            step.toFBS()
        )
    }
}
