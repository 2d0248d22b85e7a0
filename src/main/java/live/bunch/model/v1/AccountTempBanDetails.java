package live.bunch.model.v1;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public final class AccountTempBanDetails extends GeneratedMessageLite<AccountTempBanDetails, AccountTempBanDetails.Builder> implements MessageLiteOrBuilder {
  private AccountTempBanDetails() {}
  public static final int PENDING_REVIEW_FIELD_NUMBER = 1;
  private boolean pendingReview_ ; public boolean getPendingReview() { return pendingReview_; }
  public static final int BAN_DURATION_FIELD_NUMBER = 3;
  private Duration banDuration_; public Duration getBanDuration() { return banDuration_ == null ? Duration.getDefaultInstance() : banDuration_; }
  public static final int APPLIED_AS_OF_FIELD_NUMBER = 4;
  private Timestamp appliedAsOf_; public Timestamp getAppliedAsOf() { return appliedAsOf_ == null ? Timestamp.getDefaultInstance() : appliedAsOf_; }
  public static final int BAN_DURATION_INDEFINITE_FIELD_NUMBER = 5;
  private boolean banDurationIndefinite_ ; public boolean getBanDurationIndefinite() { return banDurationIndefinite_; }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new AccountTempBanDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "pendingReview_", "banDuration_", "appliedAsOf_", "banDurationIndefinite_", }; String info = "\u0000\u0004\u0000\u0000\u0001\u0005\u0004\u0000\u0000\u0000\u0001\u0007\u0003\t\u0004\t\u0005\u0007"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<AccountTempBanDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (AccountTempBanDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<AccountTempBanDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final AccountTempBanDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new AccountTempBanDetails(); GeneratedMessageLite.registerDefaultInstance(AccountTempBanDetails.class, DEFAULT_INSTANCE); }
  public static AccountTempBanDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<AccountTempBanDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<AccountTempBanDetails, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
