package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.AccountType;
import live.bunch.model.v1.AppleAuthToken;
import live.bunch.model.v1.Device;
import live.bunch.model.v1.DisplayName;
import live.bunch.model.v1.FirebaseAuthToken;
import live.bunch.model.v1.Locale;
import live.bunch.model.v1.SnapchatAuthToken;
import live.bunch.model.v1.TiktokAuthToken;

public final class CreateAccountFrom3rdPartyTokenRequest extends
        GeneratedMessageLite<CreateAccountFrom3rdPartyTokenRequest, CreateAccountFrom3rdPartyTokenRequest.Builder> implements
        MessageLiteOrBuilder {
    private CreateAccountFrom3rdPartyTokenRequest() {
    }
    private int authTokenKindCase_ = 0;
    private Object authTokenKind_;

    public static final int FIREBASE_FIELD_NUMBER = 1;

    /**
     * <code>.live.bunch.model.v1.FirebaseAuthToken firebase = 1;</code>
     */
    private void setFirebase(FirebaseAuthToken value) {
        value.getClass();
        authTokenKind_ = value;
        authTokenKindCase_ = 1;
    }

    public static final int SNAPCHAT_FIELD_NUMBER = 2;

    /**
     * <code>.live.bunch.model.v1.SnapchatAuthToken snapchat = 2;</code>
     */
    private void setSnapchat(SnapchatAuthToken value) {
        value.getClass();
        authTokenKind_ = value;
        authTokenKindCase_ = 2;
    }

    public static final int TIKTOK_FIELD_NUMBER = 9;

    /**
     * <code>.live.bunch.model.v1.TiktokAuthToken tiktok = 9;</code>
     */
    private void setTiktok(TiktokAuthToken value) {
        value.getClass();
        authTokenKind_ = value;
        authTokenKindCase_ = 9;
    }

    public static final int ACCOUNT_TYPE_FIELD_NUMBER = 4;
    private int accountType_;
    /**
     * <code>.live.bunch.model.v1.AccountType account_type = 4;</code>
     * @param value The accountType to set.
     */
    private void setAccountType(AccountType value) {
        accountType_ = value.getNumber();

    }

    public static final int DISPLAY_NAME_FIELD_NUMBER = 5;
    private DisplayName displayName_;
    /**
     * <code>.live.bunch.model.v1.DisplayName display_name = 5;</code>
     */
    private void setDisplayName(DisplayName value) {
        value.getClass();
        displayName_ = value;
    }

    public static final int AGE_FIELD_NUMBER = 6;
    private int age_;
    /**
     * <code>int32 age = 6;</code>
     * @param value The age to set.
     */
    private void setAge(int value) {
        age_ = value;
    }

    public static final int DEVICE_FIELD_NUMBER = 7;
    private Device device_;
    /**
     * <code>.live.bunch.model.v1.Device device = 7;</code>
     */
    private void setDevice(Device value) {
        value.getClass();
        device_ = value;
    }

    public static final int DEFAULT_LOCALE_FIELD_NUMBER = 8;
    private Locale defaultLocale_;
    /**
     * <code>.live.bunch.model.v1.Locale default_locale = 8;</code>
     */
    private void setDefaultLocale(Locale value) {
        value.getClass();
        defaultLocale_ = value;
    }

    public static final int APPLE_FIELD_NUMBER = 3;

    public FirebaseAuthToken getFirebase() {
        return authTokenKindCase_ == 1 ? (FirebaseAuthToken) authTokenKind_ : FirebaseAuthToken.getDefaultInstance();
    }

    public SnapchatAuthToken getSnapchat() {
        return authTokenKindCase_ == 2
                ? (SnapchatAuthToken) authTokenKind_
                : SnapchatAuthToken.newBuilder().getDefaultInstanceForType();
    }

    public TiktokAuthToken getTiktok() {
        return authTokenKindCase_ == 9 ? (TiktokAuthToken) authTokenKind_ : TiktokAuthToken.getDefaultInstance();
    }

    public AccountType getAccountType() {
        AccountType result = AccountType.forNumber(accountType_);
        return result == null ? AccountType.UNRECOGNIZED : result;
    }

    public DisplayName getDisplayName() {
        return displayName_ == null ? DisplayName.getDefaultInstance() : displayName_;
    }

    public int getAge() {
        return age_;
    }

    public Device getDevice() {
        return device_ == null ? Device.newBuilder().getDefaultInstanceForType() : device_;
    }

    public Locale getDefaultLocale() {
        return defaultLocale_ == null ? Locale.getDefaultInstance() : defaultLocale_;
    }

    public static CreateAccountFrom3rdPartyTokenRequest.Builder newBuilder() {
        return (CreateAccountFrom3rdPartyTokenRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<CreateAccountFrom3rdPartyTokenRequest, CreateAccountFrom3rdPartyTokenRequest.Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.account.v1.CreateAccountFrom3rdPartyTokenRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }



        public FirebaseAuthToken getFirebase() {
            return instance.getFirebase();
        }

        public SnapchatAuthToken getSnapchat() {
            return instance.getSnapchat();
        }

        public TiktokAuthToken getTiktok() {
            return instance.getTiktok();
        }

        public AccountType getAccountType() {
            return instance.getAccountType();
        }

        public DisplayName getDisplayName() {
            return instance.getDisplayName();
        }

        public int getAge() {
            return instance.getAge();
        }

        public Device getDevice() {
            return instance.getDevice();
        }

        public Locale getDefaultLocale() {
            return instance.getDefaultLocale();
        }

        /**
         * <code>.live.bunch.model.v1.FirebaseAuthToken firebase = 1;</code>
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setFirebase(FirebaseAuthToken value) {
            copyOnWrite();
            instance.setFirebase(value);
            return this;
        }

        /**
         * <code>.live.bunch.model.v1.SnapchatAuthToken snapchat = 2;</code>
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setSnapchat(SnapchatAuthToken value) {
            copyOnWrite();
            instance.setSnapchat(value);
            return this;
        }

        /**
         * <code>.live.bunch.model.v1.TiktokAuthToken tiktok = 9;</code>
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setTiktok(TiktokAuthToken value) {
            copyOnWrite();
            instance.setTiktok(value);
            return this;
        }

        /**
         * <code>.live.bunch.model.v1.AccountType account_type = 4;</code>
         * @param value The accountType to set.
         * @return This builder for chaining.
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setAccountType(AccountType value) {
            copyOnWrite();
            instance.setAccountType(value);
            return this;
        }

        /**
         * <code>.live.bunch.model.v1.DisplayName display_name = 5;</code>
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setDisplayName(DisplayName value) {
            copyOnWrite();
            instance.setDisplayName(value);
            return this;
        }

        public CreateAccountFrom3rdPartyTokenRequest.Builder setDisplayName(
                DisplayName.Builder builderForValue) {
            copyOnWrite();
            instance.setDisplayName(builderForValue.build());
            return this;
        }


        /**
         * <code>int32 age = 6;</code>
         * @param value The age to set.
         * @return This builder for chaining.
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }

        /**
         * <code>.live.bunch.model.v1.Device device = 7;</code>
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setDevice(Device value) {
            copyOnWrite();
            instance.setDevice(value);
            return this;
        }

        /**
         * <code>.live.bunch.model.v1.Locale default_locale = 8;</code>
         */
        public CreateAccountFrom3rdPartyTokenRequest.Builder setDefaultLocale(Locale value) {
            copyOnWrite();
            instance.setDefaultLocale(value);
            return this;
        }

        public CreateAccountFrom3rdPartyTokenRequest.Builder setDefaultLocale(
                Locale.Builder builderForValue) {
            copyOnWrite();
            instance.setDefaultLocale(builderForValue.build());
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
                return new CreateAccountFrom3rdPartyTokenRequest();
            }
            case NEW_BUILDER: {
                return new CreateAccountFrom3rdPartyTokenRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "authTokenKind_",
                        "authTokenKindCase_",
                        FirebaseAuthToken.class,
                        SnapchatAuthToken.class,
                        AppleAuthToken.class,
                        "accountType_",
                        "displayName_",
                        "age_",
                        "device_",
                        "defaultLocale_",
                        TiktokAuthToken.class,
                };
                String info =
                        "\u0000\t\u0001\u0000\u0001\t\t\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000" +
                                "\u0003<\u0000\u0004\f\u0005\t\u0006\u0004\u0007\t\b\t\t<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CreateAccountFrom3rdPartyTokenRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateAccountFrom3rdPartyTokenRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreateAccountFrom3rdPartyTokenRequest>(DEFAULT_INSTANCE);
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


    private static final CreateAccountFrom3rdPartyTokenRequest DEFAULT_INSTANCE;
    static {
        CreateAccountFrom3rdPartyTokenRequest defaultInstance = new CreateAccountFrom3rdPartyTokenRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CreateAccountFrom3rdPartyTokenRequest.class, defaultInstance);
    }

    public static CreateAccountFrom3rdPartyTokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreateAccountFrom3rdPartyTokenRequest> PARSER;
}
