package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class YouTubeActivity extends GeneratedMessageLite<YouTubeActivity, YouTubeActivity.Builder> implements MessageLiteOrBuilder {
  private YouTubeActivity() {}
  private YouTubeVideoId videoId_;
  public boolean hasVideoId() { return videoId_ != null; }
  public YouTubeVideoId getVideoId() { return videoId_ == null ? YouTubeVideoId.getDefaultInstance() : videoId_; }
  private void setVideoId(YouTubeVideoId value) { value.getClass(); videoId_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new YouTubeActivity(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "videoId_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<YouTubeActivity> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (YouTubeActivity.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<YouTubeActivity>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final YouTubeActivity DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new YouTubeActivity(); GeneratedMessageLite.registerDefaultInstance(YouTubeActivity.class, DEFAULT_INSTANCE); }
  public static YouTubeActivity getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<YouTubeActivity> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<YouTubeActivity, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasVideoId() { return instance.hasVideoId(); }
    public YouTubeVideoId getVideoId() { return instance.getVideoId(); }
    public Builder setVideoId(YouTubeVideoId value) { copyOnWrite(); instance.setVideoId(value); return this; }
  }
}
