/*
 * Read-only access to an optional owner account id; the has-check separates an unset field from
 * one that was set.
 */
package live.bunch.model.v1;

public interface SpaceInstanceDetailsOrBuilder extends
    // @@protoc_insertion_point(interface_extends:live.bunch.model.v1.SpaceInstanceDetails)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return Whether the ownerAccountId field is set.
   */
  boolean hasOwnerAccountId();
  /**
   * @return The ownerAccountId.
   */
  live.bunch.model.v1.AccountId getOwnerAccountId();
}
