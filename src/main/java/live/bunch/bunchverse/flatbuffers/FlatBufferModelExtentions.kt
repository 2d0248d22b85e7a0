/*
 * Adds a createRequest factory to the companion of each of nine request types. Each one opens a
 * table on the given builder and closes it at once, so the request has no fields, and returns the
 * Int offset of that table in the builder.
 */
package live.bunch.bunchverse.flatbuffers

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.avatar.hide_avatar_editor.Request as HideAvatarEditorRequest
import live.bunch.bunchverse.v1.space.get_bunchie_positions.Request as GetBunchiePositionsRequest
import live.bunch.bunchverse.v1.onboarding.show_avatar_shuffler.Request as ShowAvatarShufflerRequest
import live.bunch.bunchverse.v1.space.show_pre_start_breakout_party.Request as ShowPreStartBreakoutPartyRequest
import live.bunch.bunchverse.v1.space.hide_pre_start_breakout_party.Request as HidePreStartBreakoutPartyRequest
import live.bunch.bunchverse.v1.onboarding.show_onboarding.Request as ShowOnboardingRequest
import live.bunch.bunchverse.v1.onboarding.hide_onboarding.Request as HideOnboardingRequest
import live.bunch.bunchverse.v2.onboarding.hide_onboarding.Request as HideOnboardingRequestV2
import live.bunch.bunchverse.v2.onboarding.show_onboarding.Request as ShowOnboardingRequestV2

/**
 * run lets the expression body hold both calls, and its value is the offset returned by
 * endRequest. As with any FlatBuffers table, this must not be called while another table is open
 * on the same builder.
 */
fun HideAvatarEditorRequest.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

fun GetBunchiePositionsRequest.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

fun ShowAvatarShufflerRequest.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

fun ShowPreStartBreakoutPartyRequest.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

fun HidePreStartBreakoutPartyRequest.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

fun ShowOnboardingRequest.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

fun HideOnboardingRequest.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

/**
 * The v2 onboarding types follow the same empty-table pattern, and their import aliases keep them
 * apart from the v1 types of the same name.
 */
fun HideOnboardingRequestV2.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}

fun ShowOnboardingRequestV2.Companion.createRequest(builder: FlatBufferBuilder): Int = run {
    startRequest(builder)
    endRequest(builder)
}
