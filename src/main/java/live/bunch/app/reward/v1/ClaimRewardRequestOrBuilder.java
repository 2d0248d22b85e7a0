/*
 * Read access shared by the claim-reward message and its builder; hasRewardId tells an unset
 * reward id apart from a set one.
 */
package live.bunch.app.reward.v1;

public interface ClaimRewardRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:live.bunch.app.reward.v1.ClaimRewardRequest)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.live.bunch.model.v1.RewardId reward_id = 1;</code>
   */
  boolean hasRewardId();

  live.bunch.model.v1.RewardId getRewardId();
}
