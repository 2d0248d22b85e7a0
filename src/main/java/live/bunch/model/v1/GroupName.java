package live.bunch.model.v1;

public final class GroupName extends com.google.protobuf.GeneratedMessageLite<GroupName, GroupName.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int NAME_FIELD_NUMBER = 1;
  private String name_ = "";

  private GroupName() {}

  public String getName() {
    return name_;
  }

  private void setName(String value) {
    value.getClass();
    name_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new live.bunch.model.v1.GroupName();
      }
      case NEW_BUILDER: {
        return new live.bunch.model.v1.GroupName.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "name_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<live.bunch.model.v1.GroupName> parser = PARSER;
        if (parser == null) {
          synchronized (live.bunch.model.v1.GroupName.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<live.bunch.model.v1.GroupName>(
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

  private static final GroupName DEFAULT_INSTANCE;
  static {
    GroupName defaultInstance = new GroupName();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GroupName.class, defaultInstance);
  }

  public static GroupName getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GroupName> PARSER;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        live.bunch.model.v1.GroupName, live.bunch.model.v1.GroupName.Builder>
          implements com.google.protobuf.MessageLiteOrBuilder {
    // Construct using live.bunch.model.v1.GroupName.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
  }
}
