package live.bunch.model.v1;

public interface RewardOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  boolean hasId();
  RewardId getId();
  boolean hasDisplayDetails();
  RewardDisplayDetails getDisplayDetails();
  boolean hasProgress();
  RewardProgress getProgress();
}
