package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <p>
 * 사용자의 전체적인 아바타를 나타냅니다.
 *
 * 이 메시지는 아바타 ID, 계정 ID와 외모 정보를 함께 담습니다.
 * </p>
 *
 * Protobuf type {@code live.bunch.model.v1.Avatar}
 */
public final class Avatar extends
        com.google.protobuf.GeneratedMessageLite<
                Avatar, Avatar.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.Avatar)
        MessageLiteOrBuilder {
    private Avatar() {
    }

    /**
     * <pre>
     * 기본 식별자
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarId avatar_id = 1;</code>
     */
    public live.bunch.model.v1.AvatarId getAvatarId() {
        return avatarId_ == null ? live.bunch.model.v1.AvatarId.getDefaultInstance() : avatarId_;
    }

    public static final int AVATAR_ID_FIELD_NUMBER = 1;
    private live.bunch.model.v1.AvatarId avatarId_;

    /**
     * <pre>
     * 계정 ID
     * </pre>
     *
     * <code>.bunch.model.v1.AccountId account_id = 2;</code>
     */
    public live.bunch.model.v1.AccountId getAccountId() {
        return accountId_ == null ? live.bunch.model.v1.AccountId.getDefaultInstance() : accountId_;
    }

    public static final int ACCOUNT_ID_FIELD_NUMBER = 2;
    private live.bunch.model.v1.AccountId accountId_;

    /**
     * <pre>
     * 외모 정보
     * </pre>
     *
     * <code>.bunch.model.v1.AvatarAppearance appearance = 3;</code>
     */
    public live.bunch.model.v1.AvatarAppearance getAppearance() {
        return appearance_ == null ? live.bunch.model.v1.AvatarAppearance.getDefaultInstance() : appearance_;
    }

    public static final int APPEARANCE_FIELD_NUMBER = 3;
    private live.bunch.model.v1.AvatarAppearance appearance_;

    public static live.bunch.model.v1.Avatar getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Avatar();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "avatarId_",
                        "accountId_",
                        "appearance_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.model.v1.Avatar> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.model.v1.Avatar.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    /**
     * Protobuf type {@code live.bunch.model.v1.Avatar}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    live.bunch.model.v1.Avatar, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.Avatar)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.Avatar)
    }

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.Avatar)
    private static final live.bunch.model.v1.Avatar DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Avatar();
        GeneratedMessageLite.registerDefaultInstance(Avatar.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<live.bunch.model.v1.Avatar> PARSER;

}
