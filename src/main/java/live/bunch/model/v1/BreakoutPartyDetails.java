package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BreakoutPartyDetails extends GeneratedMessageLite<BreakoutPartyDetails, BreakoutPartyDetails.Builder> implements MessageLiteOrBuilder {
  private BreakoutPartyDetails() {}
  private PartyId partyId_;
  public boolean hasPartyId() { return partyId_ != null; }
  public PartyId getPartyId() { return partyId_ == null ? PartyId.getDefaultInstance() : partyId_; }
  private void setPartyId(PartyId value) { value.getClass(); partyId_ = value; }
  private String rtcToken_ = "";
  public String getRtcToken() { return rtcToken_; }
  private void setRtcToken(String value) { value.getClass(); rtcToken_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new BreakoutPartyDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "partyId_", "rtcToken_", }; String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0208"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<BreakoutPartyDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (BreakoutPartyDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<BreakoutPartyDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final BreakoutPartyDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new BreakoutPartyDetails(); GeneratedMessageLite.registerDefaultInstance(BreakoutPartyDetails.class, DEFAULT_INSTANCE); }
  public static BreakoutPartyDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<BreakoutPartyDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<BreakoutPartyDetails, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasPartyId() { return instance.hasPartyId(); }
    public PartyId getPartyId() { return instance.getPartyId(); }
    public Builder setPartyId(PartyId value) { copyOnWrite(); instance.setPartyId(value); return this; }
    public String getRtcToken() { return instance.getRtcToken(); }
    public Builder setRtcToken(String value) { copyOnWrite(); instance.setRtcToken(value); return this; }
  }
}
