/*
 * Builds the v2 onboarding shuffle-avatars request, laid out like the v1 version with left and
 * right V1 appearance unions.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v2.onboarding.shuffle_avatars.Request as Rq
import live.bunch.model.avatar.AvatarAppearance

/**
 * Left is serialized before right, and both finish before the request table is opened; each
 * appearance passes through requireV1 first.
 */
internal class UnityBridgeImplShuffleOnboardingV2Avatars(
    private val leftAppearance: AvatarAppearance,
    private val rightAppearance: AvatarAppearance
) : (FlatBufferBuilder) -> Int {
    // Union type 1 marks the V1 appearance payload
    override fun invoke(builder: FlatBufferBuilder): Int =
        Rq.createRequest(
            builder = builder,
            leftAppearanceType = 1u,
            leftAppearanceOffset = leftAppearance.requireV1().toFBS(builder),
            rightAppearanceType = 1u,
            rightAppearanceOffset = rightAppearance.requireV1().toFBS(builder)
        )
}
