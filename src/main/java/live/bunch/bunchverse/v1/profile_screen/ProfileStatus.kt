/*
 * Writes a FlatBuffers table with three offset fields, emote, pose and weather, either in one
 * createProfileStatus call or stepwise through the add helpers between builder.startTable(3) and
 * endProfileStatus.
 */
package live.bunch.bunchverse.v1.profile_screen

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class ProfileStatus : Table() {

    companion object {
        fun createProfileStatus(
            builder: FlatBufferBuilder,
            emoteOffset: Int,
            poseOffset: Int,
            weatherOffset: Int,
        ): Int {
            builder.startTable(3)
            addWeather(builder, weatherOffset)
            addPose(builder, poseOffset)
            addEmote(builder, emoteOffset)
            return endProfileStatus(builder)
        }

        /**
         * The default of 0 means a zero offset is skipped and the field stays absent; the objects
         * these offsets point to must be finished before the table is started.
         */
        fun addEmote(builder: FlatBufferBuilder, emote: Int) = builder.addOffset(0, emote, 0)
        fun addPose(builder: FlatBufferBuilder, pose: Int) = builder.addOffset(1, pose, 0)
        fun addWeather(builder: FlatBufferBuilder, weather: Int) = builder.addOffset(2, weather, 0)
        fun endProfileStatus(builder: FlatBufferBuilder): Int {
            return builder.endTable()
        }
    }
}
