package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ListPublicSpacesRequest extends
        GeneratedMessageLite<
                ListPublicSpacesRequest, ListPublicSpacesRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.app.space.v1.ListPublicSpacesRequest)
        MessageLiteOrBuilder {
    private ListPublicSpacesRequest() {
    }
    /**
     * Protobuf enum {@code live.bunch.app.space.v1.ListPublicSpacesRequest.ListType}
     */
    public enum ListType implements Internal.EnumLite {
        /**
         * <code>LIST_TYPE_UNSPECIFIED = 0;</code>
         */
        LIST_TYPE_UNSPECIFIED(0),
        /**
         * <code>LIST_TYPE_ALL = 1;</code>
         */
        LIST_TYPE_ALL(1),
        /**
         * <code>LIST_TYPE_NO_EXPERIENCE = 2;</code>
         */
        LIST_TYPE_NO_EXPERIENCE(2),
        /**
         * <code>LIST_TYPE_EXPERIENCE = 3;</code>
         */
        LIST_TYPE_EXPERIENCE(3),
        UNRECOGNIZED(-1),

        ;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ListType forNumber(int value) {
            switch (value) {
                case 0: return LIST_TYPE_UNSPECIFIED;
                case 1: return LIST_TYPE_ALL;
                case 2: return LIST_TYPE_NO_EXPERIENCE;
                case 3: return LIST_TYPE_EXPERIENCE;
                default: return null;
            }
        }

        private static final Internal.EnumLiteMap<
                ListType> internalValueMap =
                new Internal.EnumLiteMap<ListType>() {
                    @Override
                    public ListType findValueByNumber(int number) {
                        return ListType.forNumber(number);
                    }
                };

        private final int value;

        ListType(int value) {
            this.value = value;
        }

    }

    public static final int LIST_TYPE_FIELD_NUMBER = 1;
    private int listType_;
    /**
     * <code>.bunch.app.space.v1.ListPublicSpacesRequest.ListType list_type = 1;</code>
     * @param value The listType to set.
     */
    private void setListType(ListType value) {
        listType_ = value.getNumber();

    }

    public static ListPublicSpacesRequest.Builder newBuilder() {
        return (ListPublicSpacesRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ListPublicSpacesRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "listType_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ListPublicSpacesRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ListPublicSpacesRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ListPublicSpacesRequest>(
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

    // @@protoc_insertion_point(class_scope:live.bunch.app.space.v1.ListPublicSpacesRequest)
    private static final ListPublicSpacesRequest DEFAULT_INSTANCE;
    static {
        ListPublicSpacesRequest defaultInstance = new ListPublicSpacesRequest();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ListPublicSpacesRequest.class, defaultInstance);
    }

    private static volatile Parser<ListPublicSpacesRequest> PARSER;

    public static ListPublicSpacesRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code live.bunch.app.space.v1.ListPublicSpacesRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListPublicSpacesRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.app.space.v1.ListPublicSpacesRequest)
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.space.v1.ListPublicSpacesRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.bunch.app.space.v1.ListPublicSpacesRequest.ListType list_type = 1;</code>
         * @param value The listType to set.
         * @return This builder for chaining.
         */
        public Builder setListType(ListType value) {
            copyOnWrite();
            instance.setListType(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.app.space.v1.ListPublicSpacesRequest)
    }
}
