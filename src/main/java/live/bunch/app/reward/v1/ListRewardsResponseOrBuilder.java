/*
 * Reads a rewards listing's daily reset time; hasDailyResetAt shows whether it is set.
 */
package live.bunch.app.reward.v1;

public interface ListRewardsResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  boolean hasDailyResetAt();
  com.google.protobuf.Timestamp getDailyResetAt();
}
