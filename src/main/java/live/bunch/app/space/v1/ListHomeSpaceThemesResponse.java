package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ListHomeSpaceThemesResponse extends
        GeneratedMessageLite<
                ListHomeSpaceThemesResponse, ListHomeSpaceThemesResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.app.space.v1.ListHomeSpaceThemesResponse)
        MessageLiteOrBuilder {
    private ListHomeSpaceThemesResponse() {
        spaceThemes_ = emptyProtobufList();
    }

    /**
     * Protobuf enum {@code live.bunch.app.space.v1.ListHomeSpaceThemesResponse.Result}
     */
    public enum Result implements Internal.EnumLite {
        /**
         * <code>RESULT_OK = 0;</code>
         */
        RESULT_OK(0),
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
        public static Result forNumber(int value) {
            switch (value) {
                case 0: return RESULT_OK;
                default: return null;
            }
        }

        private static final Internal.EnumLiteMap<
                Result> internalValueMap =
                new Internal.EnumLiteMap<Result>() {
                    @Override
                    public Result findValueByNumber(int number) {
                        return Result.forNumber(number);
                    }
                };

        private final int value;

        Result(int value) {
            this.value = value;
        }

    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * <code>.bunch.app.space.v1.ListHomeSpaceThemesResponse.Result result = 1;</code>
     * @return The result.
     */
    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public static final int SPACE_THEMES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<live.bunch.model.v1.SpaceTheme> spaceThemes_;
    /**
     * <code>repeated .bunch.model.v1.SpaceTheme space_themes = 2;</code>
     */
    public List<live.bunch.model.v1.SpaceTheme> getSpaceThemesList() {
        return spaceThemes_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListHomeSpaceThemesResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                        "spaceThemes_",
                        live.bunch.model.v1.SpaceTheme.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002"
                                + "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ListHomeSpaceThemesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListHomeSpaceThemesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListHomeSpaceThemesResponse>(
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

    // @@protoc_insertion_point(class_scope:live.bunch.app.space.v1.ListHomeSpaceThemesResponse)
    private static final ListHomeSpaceThemesResponse DEFAULT_INSTANCE;
    static {
        ListHomeSpaceThemesResponse defaultInstance = new ListHomeSpaceThemesResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ListHomeSpaceThemesResponse.class, defaultInstance);
    }

    private static volatile Parser<ListHomeSpaceThemesResponse> PARSER;

    public static ListHomeSpaceThemesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code live.bunch.app.space.v1.ListHomeSpaceThemesResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListHomeSpaceThemesResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.app.space.v1.ListHomeSpaceThemesResponse)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.app.space.v1.ListHomeSpaceThemesResponse)
    }
}
