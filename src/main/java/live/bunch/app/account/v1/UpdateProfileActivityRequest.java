package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.SongId;
import live.bunch.model.v1.WeatherId;

public final class UpdateProfileActivityRequest
        extends GeneratedMessageLite<
        UpdateProfileActivityRequest, UpdateProfileActivityRequest.Builder>
        implements MessageLiteOrBuilder {
    public static final int UNSET_WEATHER_FIELD_NUMBER = 1;
    public static final int WEATHER_ID_FIELD_NUMBER = 2;
    public static final int UNSET_SONG_FIELD_NUMBER = 3;
    public static final int SONG_ID_FIELD_NUMBER = 4;
    private static final UpdateProfileActivityRequest DEFAULT_INSTANCE;
    private static volatile Parser<UpdateProfileActivityRequest> PARSER;
    private int weatherUpdateKindCase_ = 0;
    private Object weatherUpdateKind_;
    private int songUpdateKindCase_ = 0;
    private Object songUpdateKind_;

    private UpdateProfileActivityRequest() {
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateProfileActivityRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "weatherUpdateKind_",
                        "weatherUpdateKindCase_",
                        "songUpdateKind_",
                        "songUpdateKindCase_",
                        Unset.class,
                        WeatherId.class,
                        Unset.class,
                        SongId.class,
                };
                String info =
                        "\u0000\u0004\u0002\u0000\u0001\u0004\u0004\u0000\u0000\u0000"
                                + "\u0001<\u0000\u0002<\u0000\u0003<\u0001\u0004<\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateProfileActivityRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateProfileActivityRequest.class) {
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
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static UpdateProfileActivityRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UpdateProfileActivityRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        UpdateProfileActivityRequest defaultInstance =
                new UpdateProfileActivityRequest();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(
                UpdateProfileActivityRequest.class,
                defaultInstance);
    }

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<
                    UpdateProfileActivityRequest, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUnsetWeather(Unset value) {
            copyOnWrite();
            instance.setUnsetWeather(value);
            return this;
        }

        public Builder setWeatherId(WeatherId value) {
            copyOnWrite();
            instance.setWeatherId(value);
            return this;
        }

        public Builder setUnsetSong(Unset value) {
            copyOnWrite();
            instance.setUnsetSong(value);
            return this;
        }

        public Builder setSongId(SongId value) {
            copyOnWrite();
            instance.setSongId(value);
            return this;
        }

    }

    private void setUnsetWeather(Unset value) {
        value.getClass();
        weatherUpdateKind_ = value;
        weatherUpdateKindCase_ = 1;
    }

    private void setWeatherId(WeatherId value) {
        value.getClass();
        weatherUpdateKind_ = value;
        weatherUpdateKindCase_ = 2;
    }

    private void setUnsetSong(Unset value) {
        value.getClass();
        songUpdateKind_ = value;
        songUpdateKindCase_ = 3;
    }

    private void setSongId(SongId value) {
        value.getClass();
        songUpdateKind_ = value;
        songUpdateKindCase_ = 4;
    }

}
