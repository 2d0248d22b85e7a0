package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ContactMatched extends GeneratedMessageLite<ContactMatched, ContactMatched.Builder> implements MessageLiteOrBuilder {

  /**
   * <p>
   * string name = 1;
   * </p>
   */
  public static final int NAME_FIELD_NUMBER = 1;

  public static final int CONTACT_ID_FIELD_NUMBER = 2;
  private static final ContactMatched DEFAULT_INSTANCE = new ContactMatched();
  private static volatile Parser<ContactMatched> PARSER;
  private String name_ = "";
  private String contactId_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(ContactMatched.class, DEFAULT_INSTANCE);
  }

  private ContactMatched() {
  }

  /**
   * <p>
   * string name = 1;
   * </p>
   *
   * @return The name.
   */
  public String getName() {
    return name_;
  }

  /**
   * <p>
   * string contact_id = 2;
   * </p>
   *
   * @return The contactId.
   */
  public String getContactId() {
    return contactId_;
  }

  public static ContactMatched getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ContactMatched, ContactMatched.Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ContactMatched();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "name_",
            "contactId_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ContactMatched> parser = PARSER;
        if (parser == null) {
          synchronized (ContactMatched.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ContactMatched>(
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
}
