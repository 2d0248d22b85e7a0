package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AgoraUid extends GeneratedMessageLite<AgoraUid, AgoraUid.Builder> implements MessageLiteOrBuilder {
  private AgoraUid() {}
  public static final int ACCOUNT_FIELD_NUMBER = 1;
  private String account_ = "";
  public String getAccount() { return account_; }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new AgoraUid(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "account_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<AgoraUid> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (AgoraUid.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<AgoraUid>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final AgoraUid DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new AgoraUid(); GeneratedMessageLite.registerDefaultInstance(AgoraUid.class, DEFAULT_INSTANCE); }
  public static AgoraUid getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<AgoraUid> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<AgoraUid, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
