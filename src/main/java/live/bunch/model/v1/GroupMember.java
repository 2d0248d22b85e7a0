package live.bunch.model.v1;

public final class GroupMember extends com.google.protobuf.GeneratedMessageLite<GroupMember, GroupMember.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int MEMBER_FIELD_NUMBER = 1;
  private live.bunch.model.v1.AccountId member_;

  private GroupMember() {}

  public live.bunch.model.v1.AccountId getMember() {
    return member_ == null ? live.bunch.model.v1.AccountId.getDefaultInstance() : member_;
  }

  public static final int ROLE_FIELD_NUMBER = 2;
  private int role_;

  public live.bunch.model.v1.GroupRole getRole() {
    live.bunch.model.v1.GroupRole result = live.bunch.model.v1.GroupRole.forNumber(role_);
    return result == null ? live.bunch.model.v1.GroupRole.UNRECOGNIZED : result;
  }

  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.GroupMember();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.GroupMember.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "member_",
            "role_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.GroupMember> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.GroupMember.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.GroupMember>(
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

  private static final live.bunch.model.v1.GroupMember DEFAULT_INSTANCE;
  static {
    GroupMember defaultInstance = new GroupMember();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GroupMember.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<GroupMember> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.GroupMember, live.bunch.model.v1.GroupMember.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


  }
}
