package live.bunch.model.v1;

/**
 * Protobuf interface {@code live.bunch.model.v1.UserProfile}
 */
public interface UserProfileOrBuilder extends
    // @@protoc_insertion_point(interface_extends:live.bunch.model.v1.UserProfile)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return Whether the profilePicture field is set.
   */
  boolean hasProfilePicture();
  /**
   * @return The profilePicture.
   */
  live.bunch.model.v1.ProfilePicture getProfilePicture();

  /**
   * @return Whether the profilePictureFullBody field is set.
   */
  boolean hasProfilePictureFullBody();
  /**
   * @return The profilePictureFullBody.
   */
  live.bunch.model.v1.ProfilePicture getProfilePictureFullBody();
}
