/*
 * Read-only view of a club profile's name, description and icon, each paired with a presence
 * check.
 */
package live.bunch.model.v1;

public interface ClubProfileOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  boolean hasName();
  ClubName getName();
  boolean hasDescription();
  ClubDescription getDescription();
  boolean hasIcon();
  ClubIcon getIcon();
}
