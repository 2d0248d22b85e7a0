package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Device extends GeneratedMessageLite<Device, Device.Builder> implements MessageLiteOrBuilder {
  private DeviceId id_;
  public static final int ID_FIELD_NUMBER = 1;


  private void setId(
      DeviceId value) {
    value.getClass();

    id_ = value;
  }
  @SuppressWarnings("serial")
  private static final Device DEFAULT_INSTANCE = new Device();
  public static final int NAME_FIELD_NUMBER = 2;
  private static volatile Parser<Device> PARSER;
  private String name_;

  static {
    GeneratedMessageLite.registerDefaultInstance(Device.class, DEFAULT_INSTANCE);
  }

  /**
   * <p>
   * string name = 2;
   * </p>
   *
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();

    name_ = value;
  }

  private Device() {
    name_ = "";
  }

  public static Device.Builder newBuilder() {
    return (Device.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Device, Device.Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.model.v1.Device.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <p>
     * DeviceId id = 1;
     * </p>
     *
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Device.Builder setId(
        DeviceId value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <p>
     * string name = 2;
     * </p>
     *
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Device.Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Device();
      }
      case NEW_BUILDER: {
        return new Device.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "name_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Device> parser = PARSER;
        if (parser == null) {
          synchronized (Device.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Device>(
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
