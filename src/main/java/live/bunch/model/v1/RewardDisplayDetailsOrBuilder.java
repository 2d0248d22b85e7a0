/*
 * Declares the read side shared by the reward display message and its builder: four parts, each
 * with a presence check.
 */
package live.bunch.model.v1;

public interface RewardDisplayDetailsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  boolean hasName();
  RewardName getName();
  boolean hasDescription();
  MarkdownContent getDescription();
  boolean hasImage();
  RewardImage getImage();
  boolean hasButton();
  RewardButton getButton();
}
