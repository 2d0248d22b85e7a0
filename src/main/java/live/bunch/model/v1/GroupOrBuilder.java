package live.bunch.model.v1;

/**
 * Call hasClubId first; getClubId alone cannot show whether clubId was set.
 */
public interface GroupOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  /**
   * @return Whether the clubId field is set.
   */
  boolean hasClubId();
  /**
   * @return The clubId.
   */
  live.bunch.model.v1.ClubId getClubId();
}
