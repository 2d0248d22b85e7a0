/*
 * Read-only view of the reset timestamp, shared by message and builder.
 */
package live.bunch.model.v1;

public interface RewardResetDetailsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  boolean hasResetAt();
  com.google.protobuf.Timestamp getResetAt();
}
