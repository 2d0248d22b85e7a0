package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code live.bunch.model.v1.DisplayName}
 */
public final class DisplayName extends
        GeneratedMessageLite<DisplayName, DisplayName.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.DisplayName)
        MessageLiteOrBuilder {
    private DisplayName() {
        name_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     */
    private void setName(
            String value) {
        value.getClass();

        name_ = value;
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
                return new DisplayName();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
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
                Parser<DisplayName> parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayName.class) {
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

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.DisplayName)
    private static final DisplayName DEFAULT_INSTANCE;

    static {
        DisplayName defaultInstance = new DisplayName();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DisplayName.class, defaultInstance);
    }

    public static DisplayName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DisplayName> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.DisplayName}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DisplayName, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.DisplayName)
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.DisplayName.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string name = 1;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.DisplayName)
    }

}
