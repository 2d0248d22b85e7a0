package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientAppVersionDetails extends GeneratedMessageLite<ClientAppVersionDetails, ClientAppVersionDetails.Builder> implements MessageLiteOrBuilder {
    public static final int CALL_TO_ACTION_FIELD_NUMBER = 4;
    public static final int CHANGE_LOG_FIELD_NUMBER = 6;
    public static final int CLIENT_APP_VERSION_FIELD_NUMBER = 1;
    private static final ClientAppVersionDetails DEFAULT_INSTANCE = new ClientAppVersionDetails();
    public static final int HEADLINE_FIELD_NUMBER = 3;
    public static final int IMAGE_URL_FIELD_NUMBER = 5;
    public static final int LOCALE_FIELD_NUMBER = 2;
    public static final int QUANTUM_APP_ID_FIELD_NUMBER = 7;
    private static volatile Parser<ClientAppVersionDetails> PARSER;
    private String callToAction_ = "";
    private MarkdownContent changeLog_;
    private ClientAppVersion.Version clientAppVersion_;
    private String headline_ = "";
    private String imageUrl_ = "";
    private Locale locale_;
    private String quantumAppId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ClientAppVersionDetails.class, DEFAULT_INSTANCE);
    }

    private ClientAppVersionDetails() {
    }

    public ClientAppVersion.Version getClientAppVersion() {
        ClientAppVersion.Version version = this.clientAppVersion_;
        return version == null ? ClientAppVersion.Version.getDefaultInstance() : version;
    }

    public Locale getLocale() {
        Locale locale = this.locale_;
        return locale == null ? Locale.getDefaultInstance() : locale;
    }

    public String getHeadline() {
        return this.headline_;
    }

    public String getCallToAction() {
        return this.callToAction_;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public MarkdownContent getChangeLog() {
        MarkdownContent markdownContent = this.changeLog_;
        return markdownContent == null ? MarkdownContent.getDefaultInstance() : markdownContent;
    }

    public String getQuantumAppId() {
        return this.quantumAppId_;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClientAppVersionDetails();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\t\u0007Ȉ", new Object[]{"clientAppVersion_", "locale_", "headline_", "callToAction_", "imageUrl_", "changeLog_", "quantumAppId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ClientAppVersionDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientAppVersionDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClientAppVersionDetails, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ClientAppVersionDetails.DEFAULT_INSTANCE);
        }
    }

    public static ClientAppVersionDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
