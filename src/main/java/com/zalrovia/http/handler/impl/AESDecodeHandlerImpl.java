/*
 * Decrypts the request body with AES under a key made from a string's UTF-8 bytes, puts the plain
 * bytes back into the routing context and passes control to the next handler. Any decryption error
 * ends the request with status 400 instead. The body is read from the context, so a body-buffering
 * handler has to run earlier on the route.
 */
package com.zalrovia.http.handler.impl;

import com.zalrovia.http.handler.AESDecodeHandler;

import io.vertx.core.buffer.Buffer;
import io.vertx.ext.web.RoutingContext;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * http AES 解码实现，需在 BodyHandler 之后
 *
 */
public class AESDecodeHandlerImpl implements AESDecodeHandler {

    /**
     * AES 密钥
     */
    private final SecretKeySpec keySpec;

    public AESDecodeHandlerImpl(String encryptKey) {
        this.keySpec = new SecretKeySpec(encryptKey.getBytes(StandardCharsets.UTF_8), "AES");
    }

    @Override
    public void handle(RoutingContext context) {
        byte[] plain;
        try {
            // A Cipher is not thread-safe, so each request makes its own.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The bare "AES" transformation uses the provider's default mode and padding, so
            // senders must encrypt with the same transformation and key bytes; a key whose byte
            // length AES rejects fails in init and also ends in the 400 below.
            plain = cipher.doFinal(context.getBody().getBytes());
        } catch (GeneralSecurityException e) {
            context.fail(400, e);
            // Returning here skips next(), so later handlers never see an undecrypted body.
            return;
        }
        context.setBody(Buffer.buffer(plain));
        context.next();
    }
}
