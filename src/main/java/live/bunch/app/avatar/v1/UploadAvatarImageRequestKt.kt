/*
 * Fills an avatar image upload request through a DSL: _create wraps an existing builder, each
 * setter writes one field straight into it, and _build produces the message.
 */
package live.bunch.app.avatar.v1

import com.google.protobuf.ByteString
import live.bunch.model.v1.AvatarId
import live.bunch.model.v1.AvatarImageCrop

public object UploadAvatarImageRequestKt {

    public class Dsl private constructor(
        private val _builder: UploadAvatarImageRequest.Builder,
    ) {

        public companion object {

            public fun _create(builder: UploadAvatarImageRequest.Builder): Dsl {
                return Dsl(builder)
            }

        }

        /**
         * Builds from the same builder the setters wrote to, so every value set earlier through
         * this Dsl is included in the result.
         */
        public fun _build(): UploadAvatarImageRequest {
            return _builder.build()
        }

        public fun setAvatarId(value: AvatarId) {
            _builder.setAvatarId(value)
        }

        public fun setMimeType(value: UploadAvatarImageRequest.MimeType) {
            _builder.setMimeType(value)
        }

        public fun setAvatarImageCrop(value: AvatarImageCrop) {
            _builder.setAvatarImageCrop(value)
        }

        public fun setContent(value: ByteString) {
            _builder.setContent(value)
        }
    }
}
