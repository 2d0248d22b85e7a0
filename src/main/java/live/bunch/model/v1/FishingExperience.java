package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FishingExperience extends GeneratedMessageLite<FishingExperience, FishingExperience.Builder> implements MessageLiteOrBuilder {
  private FishingExperience() {}
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new FishingExperience(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = null; String info = "\u0000\u0000"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<FishingExperience> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (FishingExperience.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<FishingExperience>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final FishingExperience DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new FishingExperience(); GeneratedMessageLite.registerDefaultInstance(FishingExperience.class, DEFAULT_INSTANCE); }
  public static FishingExperience getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<FishingExperience> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<FishingExperience, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
  }
}
