package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.app.account.v1.AccountRestrictionDetails}
 */
public final class AccountRestrictionDetails extends
        GeneratedMessageLite<AccountRestrictionDetails,
        AccountRestrictionDetails.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.app.account.v1.AccountRestrictionDetails)
        MessageLiteOrBuilder {
  private AccountRestrictionDetails() {
  }
  private int statusCase_ = 0;
  private java.lang.Object status_;
  public enum StatusCase {
    TEMP_BANNED(1),
    TERMINATED(2),
    STATUS_NOT_SET(0);
    private final int value;
    private StatusCase(int value) {
      this.value = value;
    }

    public static StatusCase forNumber(int value) {
      switch (value) {
        case 1: return TEMP_BANNED;
        case 2: return TERMINATED;
        case 0: return STATUS_NOT_SET;
        default: return null;
      }
    }
  };

  public StatusCase
  getStatusCase() {
    return StatusCase.forNumber(
            statusCase_);
  }

  public static final int TEMP_BANNED_FIELD_NUMBER = 1;
  /**
   * <code>.live.bunch.model.v1.AccountTempBanDetails temp_banned = 1;</code>
   * @return The tempBanned.
   */
  public live.bunch.model.v1.AccountTempBanDetails getTempBanned() {
    if (statusCase_ == 1) {
      return (live.bunch.model.v1.AccountTempBanDetails) status_;
    }
    return live.bunch.model.v1.AccountTempBanDetails.getDefaultInstance();
  }

  public static final int TERMINATED_FIELD_NUMBER = 2;

  /**
   * Protobuf type {@code live.bunch.app.account.v1.AccountRestrictionDetails}
   */
  public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  live.bunch.app.account.v1.AccountRestrictionDetails, Builder> implements
          // @@protoc_insertion_point(builder_implements:live.bunch.app.account.v1.AccountRestrictionDetails)
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.app.account.v1.AccountRestrictionDetails();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "status_",
                "statusCase_",
                live.bunch.model.v1.AccountTempBanDetails.class,
                live.bunch.model.v1.AccountStatusTerminated.class,
        };
        java.lang.String info =
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002" +
                        "<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.app.account.v1.AccountRestrictionDetails> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.app.account.v1.AccountRestrictionDetails.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<live.bunch.app.account.v1.AccountRestrictionDetails>(
                              DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:live.bunch.app.account.v1.AccountRestrictionDetails)
  private static final live.bunch.app.account.v1.AccountRestrictionDetails DEFAULT_INSTANCE;
  static {
    AccountRestrictionDetails defaultInstance = new AccountRestrictionDetails();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            AccountRestrictionDetails.class, defaultInstance);
  }

  public static live.bunch.app.account.v1.AccountRestrictionDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AccountRestrictionDetails> PARSER;
}
