/*
 * Starts a real Vert.x server on a free local port with a BodyHandler, the AES decode handler and
 * an echo handler in that order. An encrypted body must come back decrypted with status 200. A
 * plain body must be rejected with 400.
 */
package com.zalrovia.http.handler;

import static org.junit.jupiter.api.Assertions.*;

import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.handler.BodyHandler;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class AESDecodeHandlerTest {

    /**
     * 16 ASCII characters give 16 UTF-8 bytes, a key length AES accepts.
     */
    private static final String KEY = "0123456789abcdef";

    @Test
    void decryptsBodyForNextHandlerAndRejectsOtherBytes() throws Exception {
        Vertx vertx = Vertx.vertx();
        try {
            Router router = Router.router(vertx);
            // The echo handler returns whatever body the decode handler put into the context.
            router.post("/msg").handler(BodyHandler.create()).handler(AESDecodeHandler.create(KEY))
                    .handler(ctx -> ctx.response().end(ctx.body().asString()));
            HttpServer server = vertx.createHttpServer().requestHandler(router)
                    .listen(0, "127.0.0.1").toCompletionStage().toCompletableFuture().get();
            URI uri = URI.create("http://127.0.0.1:" + server.actualPort() + "/msg");

            String json = "{\"type\":7}";
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Encrypted with the handler's transformation and key, so it decrypts back to the same
            // JSON.
            HttpResponse<String> ok = post(uri, cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
            assertEquals(200, ok.statusCode());
            assertEquals(json, ok.body());

            // The 10 plain bytes are not a whole 16-byte AES block, so decryption throws and the
            // handler fails the request with 400.
            assertEquals(400, post(uri, json.getBytes(StandardCharsets.UTF_8)).statusCode());
        } finally {
            // Closing in finally stops the server even when an assertion fails.
            vertx.close().toCompletionStage().toCompletableFuture().get();
        }
    }

    private static HttpResponse<String> post(URI uri, byte[] body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(uri).POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }
}
