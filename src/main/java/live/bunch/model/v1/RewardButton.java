package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RewardButton extends GeneratedMessageLite<RewardButton, RewardButton.Builder> implements MessageLiteOrBuilder {
  private RewardButton() {}
  private String text_ = "";
  public String getText() { return text_; }
  private void setText(String value) { value.getClass(); text_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new RewardButton(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "text_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<RewardButton> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (RewardButton.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<RewardButton>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final RewardButton DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new RewardButton(); GeneratedMessageLite.registerDefaultInstance(RewardButton.class, DEFAULT_INSTANCE); }
  public static RewardButton getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<RewardButton> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<RewardButton, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getText() { return instance.getText(); }
    public Builder setText(String value) { copyOnWrite(); instance.setText(value); return this; }
  }
}
