package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RewardDisplayDetails extends GeneratedMessageLite<RewardDisplayDetails, RewardDisplayDetails.Builder> implements RewardDisplayDetailsOrBuilder {
  private RewardDisplayDetails() {}
  private RewardName name_;
  public boolean hasName() { return name_ != null; }
  public RewardName getName() { return name_ == null ? RewardName.getDefaultInstance() : name_; }
  private void setName(RewardName value) { value.getClass(); name_ = value; }
  private MarkdownContent description_;
  public boolean hasDescription() { return description_ != null; }
  public MarkdownContent getDescription() { return description_ == null ? MarkdownContent.getDefaultInstance() : description_; }
  private void setDescription(MarkdownContent value) { value.getClass(); description_ = value; }
  private RewardImage image_;
  public boolean hasImage() { return image_ != null; }
  public RewardImage getImage() { return image_ == null ? RewardImage.getDefaultInstance() : image_; }
  private void setImage(RewardImage value) { value.getClass(); image_ = value; }
  private RewardButton button_;
  public boolean hasButton() { return button_ != null; }
  public RewardButton getButton() { return button_ == null ? RewardButton.getDefaultInstance() : button_; }
  private void setButton(RewardButton value) { value.getClass(); button_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new RewardDisplayDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "name_", "description_", "image_", "button_", }; String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<RewardDisplayDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (RewardDisplayDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<RewardDisplayDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final RewardDisplayDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new RewardDisplayDetails(); GeneratedMessageLite.registerDefaultInstance(RewardDisplayDetails.class, DEFAULT_INSTANCE); }
  public static RewardDisplayDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<RewardDisplayDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<RewardDisplayDetails, Builder> implements RewardDisplayDetailsOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasName() { return instance.hasName(); }
    public RewardName getName() { return instance.getName(); }
    public Builder setName(RewardName value) { copyOnWrite(); instance.setName(value); return this; }
    public boolean hasDescription() { return instance.hasDescription(); }
    public MarkdownContent getDescription() { return instance.getDescription(); }
    public Builder setDescription(MarkdownContent value) { copyOnWrite(); instance.setDescription(value); return this; }
    public boolean hasImage() { return instance.hasImage(); }
    public RewardImage getImage() { return instance.getImage(); }
    public Builder setImage(RewardImage value) { copyOnWrite(); instance.setImage(value); return this; }
    public boolean hasButton() { return instance.hasButton(); }
    public RewardButton getButton() { return instance.getButton(); }
    public Builder setButton(RewardButton value) { copyOnWrite(); instance.setButton(value); return this; }
  }
}
