/*
 * Read-only view of a version-check response, shared by the message and its builder, exposing one
 * optional version-details field.
 */
package live.bunch.app.session.v2;

import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.ClientAppVersionDetails;

/**
 * The has method tells an unset field apart from one holding a value.
 */
public interface CheckClientVersionResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return Whether the clientAppVersionDetails field is set.
     */
    boolean hasClientAppVersionDetails();

    /**
     * @return The clientAppVersionDetails.
     */
    ClientAppVersionDetails getClientAppVersionDetails();
}
