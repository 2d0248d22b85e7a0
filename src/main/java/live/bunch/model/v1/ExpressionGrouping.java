package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExpressionGrouping extends GeneratedMessageLite<ExpressionGrouping, ExpressionGrouping.Builder> implements MessageLiteOrBuilder {
  private ExpressionGrouping() {}
  private String id_ = "";
  public String getId() { return id_; }
  private void setId(String value) { value.getClass(); id_ = value; }
  private IconUrl iconUrl_;
  public boolean hasIconUrl() { return iconUrl_ != null; }
  public IconUrl getIconUrl() { return iconUrl_ == null ? IconUrl.getDefaultInstance() : iconUrl_; }
  private void setIconUrl(IconUrl value) { value.getClass(); iconUrl_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ExpressionGrouping(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", "iconUrl_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ExpressionGrouping> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ExpressionGrouping.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ExpressionGrouping>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ExpressionGrouping DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ExpressionGrouping(); GeneratedMessageLite.registerDefaultInstance(ExpressionGrouping.class, DEFAULT_INSTANCE); }
  public static ExpressionGrouping getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ExpressionGrouping> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ExpressionGrouping, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getId() { return instance.getId(); }
    public Builder setId(String value) { copyOnWrite(); instance.setId(value); return this; }
    public boolean hasIconUrl() { return instance.hasIconUrl(); }
    public IconUrl getIconUrl() { return instance.getIconUrl(); }
    public Builder setIconUrl(IconUrl value) { copyOnWrite(); instance.setIconUrl(value); return this; }
  }
}
