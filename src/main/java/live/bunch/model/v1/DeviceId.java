package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <code>
 * This ID identifies your device/computer.
 * </code>
 * <p>
 * Protobuf type {@code live.bunch.model.v1.DeviceId}
 */
public final class DeviceId extends
        GeneratedMessageLite<DeviceId, DeviceId.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.DeviceId)
        MessageLiteOrBuilder {
    private DeviceId() {
        id_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    /**
     * <code>string id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceId();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DeviceId> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.DeviceId)
    private static final DeviceId DEFAULT_INSTANCE;

    static {
        DeviceId defaultInstance = new DeviceId();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DeviceId.class, defaultInstance);
    }

    private static volatile Parser<DeviceId> PARSER;

    /**
     * <code>
     * This ID identifies your device/computer.
     * </code>
     * <p>
     * Protobuf type {@code live.bunch.model.v1.DeviceId}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DeviceId, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.DeviceId)
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.DeviceId.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.DeviceId)
    }

}
