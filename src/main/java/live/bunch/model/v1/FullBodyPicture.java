package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FullBodyPicture extends GeneratedMessageLite<FullBodyPicture, FullBodyPicture.Builder> implements MessageLiteOrBuilder {
  private FullBodyPicture() {}
  private String mimeType_ = "";
  public String getMimeType() { return mimeType_; }
  private void setMimeType(String value) { value.getClass(); mimeType_ = value; }
  private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;
  public com.google.protobuf.ByteString getContent() { return content_; }
  private void setContent(com.google.protobuf.ByteString value) { value.getClass(); content_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new FullBodyPicture(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "mimeType_", "content_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\n"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<FullBodyPicture> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (FullBodyPicture.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<FullBodyPicture>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final FullBodyPicture DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new FullBodyPicture(); GeneratedMessageLite.registerDefaultInstance(FullBodyPicture.class, DEFAULT_INSTANCE); }
  public static FullBodyPicture getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<FullBodyPicture> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<FullBodyPicture, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public String getMimeType() { return instance.getMimeType(); }
    public Builder setMimeType(String value) { copyOnWrite(); instance.setMimeType(value); return this; }
    public com.google.protobuf.ByteString getContent() { return instance.getContent(); }
    public Builder setContent(com.google.protobuf.ByteString value) { copyOnWrite(); instance.setContent(value); return this; }
  }
}
