/*
 * Declares read accessors for the thumbnail field, implemented by ExperienceDetails and by its
 * Builder, which forwards both calls to the message it wraps.
 */
package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The getter returns a default instance when the field is unset, so only hasExperienceThumbnailUrl
 * tells an absent thumbnail from an empty one.
 */
public interface ExperienceDetailsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:live.bunch.model.v1.ExperienceDetails)
    MessageLiteOrBuilder {

  /**
   * <code>.live.bunch.model.v1.ThumbnailUrl experience_thumbnail_url = 3;</code>
   */
  ThumbnailUrl getExperienceThumbnailUrl();
  /**
   * <code>.live.bunch.model.v1.ThumbnailUrl experience_thumbnail_url = 3;</code>
   */
  boolean hasExperienceThumbnailUrl();
}
