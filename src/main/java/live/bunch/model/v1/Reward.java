package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Reward extends GeneratedMessageLite<Reward, Reward.Builder> implements RewardOrBuilder {
  private Reward() {}
  private RewardId id_;
  public boolean hasId() { return id_ != null; }
  public RewardId getId() { return id_ == null ? RewardId.getDefaultInstance() : id_; }
  private void setId(RewardId value) { value.getClass(); id_ = value; }
  private RewardDisplayDetails displayDetails_;
  public boolean hasDisplayDetails() { return displayDetails_ != null; }
  public RewardDisplayDetails getDisplayDetails() { return displayDetails_ == null ? RewardDisplayDetails.getDefaultInstance() : displayDetails_; }
  private void setDisplayDetails(RewardDisplayDetails value) { value.getClass(); displayDetails_ = value; }
  private RewardProgress progress_;
  public boolean hasProgress() { return progress_ != null; }
  public RewardProgress getProgress() { return progress_ == null ? RewardProgress.getDefaultInstance() : progress_; }
  private void setProgress(RewardProgress value) { value.getClass(); progress_ = value; }
  private com.google.protobuf.Internal.ProtobufList<RewardPrize> prizes_ = emptyProtobufList();
  public java.util.List<RewardPrize> getPrizesList() { return prizes_; }
  public int getPrizesCount() { return prizes_.size(); }
  private void addAllPrizes(Iterable<? extends RewardPrize> values) { if (!prizes_.isModifiable()) { prizes_ = GeneratedMessageLite.mutableCopy(prizes_); } com.google.protobuf.AbstractMessageLite.addAll(values, prizes_); }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new Reward(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", "displayDetails_", "progress_", "prizes_", RewardPrize.class, }; String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u001b"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<Reward> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (Reward.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<Reward>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final Reward DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new Reward(); GeneratedMessageLite.registerDefaultInstance(Reward.class, DEFAULT_INSTANCE); }
  public static Reward getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<Reward> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<Reward, Builder> implements RewardOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasId() { return instance.hasId(); }
    public RewardId getId() { return instance.getId(); }
    public Builder setId(RewardId value) { copyOnWrite(); instance.setId(value); return this; }
    public boolean hasDisplayDetails() { return instance.hasDisplayDetails(); }
    public RewardDisplayDetails getDisplayDetails() { return instance.getDisplayDetails(); }
    public Builder setDisplayDetails(RewardDisplayDetails value) { copyOnWrite(); instance.setDisplayDetails(value); return this; }
    public boolean hasProgress() { return instance.hasProgress(); }
    public RewardProgress getProgress() { return instance.getProgress(); }
    public Builder setProgress(RewardProgress value) { copyOnWrite(); instance.setProgress(value); return this; }
    public java.util.List<RewardPrize> getPrizesList() { return java.util.Collections.unmodifiableList(instance.getPrizesList()); }
    public Builder addAllPrizes(Iterable<? extends RewardPrize> values) { copyOnWrite(); instance.addAllPrizes(values); return this; }
  }
}
