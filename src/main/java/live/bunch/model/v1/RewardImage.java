package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RewardImage extends GeneratedMessageLite<RewardImage, RewardImage.Builder> implements MessageLiteOrBuilder {
  private RewardImage() {}
  private String url_ = "";
  public String getUrl() { return url_; }
  private void setUrl(String value) { value.getClass(); url_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new RewardImage(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "url_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<RewardImage> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (RewardImage.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<RewardImage>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final RewardImage DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new RewardImage(); GeneratedMessageLite.registerDefaultInstance(RewardImage.class, DEFAULT_INSTANCE); }
  public static RewardImage getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<RewardImage> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<RewardImage, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getUrl() { return instance.getUrl(); }
    public Builder setUrl(String value) { copyOnWrite(); instance.setUrl(value); return this; }
  }
}
