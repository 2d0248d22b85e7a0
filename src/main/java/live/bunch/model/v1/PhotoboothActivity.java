package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PhotoboothActivity extends GeneratedMessageLite<PhotoboothActivity, PhotoboothActivity.Builder> implements MessageLiteOrBuilder {
  private PhotoboothActivity() {}
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new PhotoboothActivity(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = null; String info = "\u0000\u0000"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<PhotoboothActivity> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (PhotoboothActivity.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<PhotoboothActivity>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final PhotoboothActivity DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new PhotoboothActivity(); GeneratedMessageLite.registerDefaultInstance(PhotoboothActivity.class, DEFAULT_INSTANCE); }
  public static PhotoboothActivity getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<PhotoboothActivity> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<PhotoboothActivity, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
  }
}
