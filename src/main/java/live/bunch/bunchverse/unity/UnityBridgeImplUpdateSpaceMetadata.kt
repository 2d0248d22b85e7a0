/*
 * Builds the space-metadata update request, where display name, emoji logo and its background
 * color are each optional.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.common.Color
import live.bunch.bunchverse.v1.space.update_space_metadata.Request as R
import live.bunch.model.avatar.ColorRgba

internal class UnityBridgeImplUpdateSpaceMetadata(
    private val displayName: String?,
    private val emojiLogo: String?,
    private val emojiLogoBackgroundColor: ColorRgba?
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        // Strings must be created before startRequest, since FlatBuffers forbids writing them
        // while a table is open; a null value becomes offset 0.
        val displayNameOffset = displayName?.let { builder.createString(it) } ?: 0
        val emojiLogoOffset = emojiLogo?.let { builder.createString(it) } ?: 0
        with(R.startRequest(builder)) {
            R.addDisplayName(builder, displayNameOffset)
            R.addEmojiLogo(builder, emojiLogoOffset)
            // The color is written inline through createColor while the table is open, and a null
            // color leaves the field unset.
            emojiLogoBackgroundColor?.let {
                R.addEmojiLogoBackgroundColor(
                    builder,
                    Color.createColor(
                        builder,
                        it.red,
                        it.green,
                        it.blue,
                        it.alpha
                    )
                )
            }
            return R.endRequest(builder)
        }
    }
}
