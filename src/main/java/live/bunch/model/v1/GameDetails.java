package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GameDetails extends GeneratedMessageLite<GameDetails, GameDetails.Builder> implements GameDetailsOrBuilder {
  private GameDetails() {}
  private GameBanner banner_;
  public boolean hasBanner() { return banner_ != null; }
  public GameBanner getBanner() { return banner_ == null ? GameBanner.getDefaultInstance() : banner_; }
  private void setBanner(GameBanner value) { value.getClass(); banner_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new GameDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "banner_", }; String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<GameDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (GameDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<GameDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final GameDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new GameDetails(); GeneratedMessageLite.registerDefaultInstance(GameDetails.class, DEFAULT_INSTANCE); }
  public static GameDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<GameDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<GameDetails, Builder> implements GameDetailsOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasBanner() { return instance.hasBanner(); }
    public GameBanner getBanner() { return instance.getBanner(); }
    public Builder setBanner(GameBanner value) { copyOnWrite(); instance.setBanner(value); return this; }
  }
}
