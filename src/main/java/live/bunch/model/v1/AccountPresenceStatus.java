package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AccountPresenceStatus extends GeneratedMessageLite<AccountPresenceStatus, AccountPresenceStatus.Builder> implements MessageLiteOrBuilder {
  private AccountPresenceStatus() {}
  public enum KindCase {
    OFFLINE_PRESENCE(3),
    ONLINE_PRESENCE(4),
    KIND_NOT_SET(0);
    private final int value;
    private KindCase(int value) {
      this.value = value;
    }
    public static KindCase forNumber(int value) {
      switch (value) {
        case 0: return KIND_NOT_SET;
        case 3: return OFFLINE_PRESENCE;
        case 4: return ONLINE_PRESENCE;
        default: return null;
      }
    }
  }
  private int kindCase_ = 0;
  private Object kind_;
  public KindCase getKindCase() { return KindCase.forNumber(kindCase_); }
  public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
  private AccountId accountId_; public AccountId getAccountId() { return accountId_ == null ? AccountId.getDefaultInstance() : accountId_; }
  public static final int VERSION_FIELD_NUMBER = 2;
  private long version_ ; public long getVersion() { return version_; }
  public static final int OFFLINE_PRESENCE_FIELD_NUMBER = 3;
  public OfflinePresence getOfflinePresence() { if (kindCase_ != 3) { return OfflinePresence.getDefaultInstance(); } return (OfflinePresence) kind_; }
  public static final int ONLINE_PRESENCE_FIELD_NUMBER = 4;
  public OnlinePresence getOnlinePresence() { if (kindCase_ != 4) { return OnlinePresence.getDefaultInstance(); } return (OnlinePresence) kind_; }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new AccountPresenceStatus(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "kind_", "kindCase_", "accountId_", "version_", OfflinePresence.class, OnlinePresence.class, }; String info = "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0002\u0003<\u0000\u0004<\u0000"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<AccountPresenceStatus> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (AccountPresenceStatus.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<AccountPresenceStatus>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final AccountPresenceStatus DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new AccountPresenceStatus(); GeneratedMessageLite.registerDefaultInstance(AccountPresenceStatus.class, DEFAULT_INSTANCE); }
  public static AccountPresenceStatus getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<AccountPresenceStatus> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<AccountPresenceStatus, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
