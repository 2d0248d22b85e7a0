package com.snap.loginkit.exceptions;

/**
 * Base of the kit's exceptions; the message is the status's detailed description.
 */
public abstract class LoginKitBaseException extends Exception {
    LoginKitBaseException(String message) {
        super(message);
    }
}
