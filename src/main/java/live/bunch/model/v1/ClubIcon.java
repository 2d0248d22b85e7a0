package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClubIcon extends GeneratedMessageLite<ClubIcon, ClubIcon.Builder> implements MessageLiteOrBuilder {
  private ClubIcon() {}
  private String emoji_ = "";
  public String getEmoji() { return emoji_; }
  private void setEmoji(String value) { value.getClass(); emoji_ = value; }
  private String color_ = "";
  public String getColor() { return color_; }
  private void setColor(String value) { value.getClass(); color_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ClubIcon(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "emoji_", "color_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ClubIcon> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ClubIcon.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ClubIcon>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ClubIcon DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ClubIcon(); GeneratedMessageLite.registerDefaultInstance(ClubIcon.class, DEFAULT_INSTANCE); }
  public static ClubIcon getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ClubIcon> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ClubIcon, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getEmoji() { return instance.getEmoji(); }
    public Builder setEmoji(String value) { copyOnWrite(); instance.setEmoji(value); return this; }
    public String getColor() { return instance.getColor(); }
    public Builder setColor(String value) { copyOnWrite(); instance.setColor(value); return this; }
  }
}
