/*
 * Runs three library features in turn. Agent 1 sends a message to agent 2 through an ActorManager.
 * An HTTP route decrypts an AES-encrypted POST body before a JSON parser reads its code. Last, a
 * password is generated.
 */
package com.zalrovia.example;

import com.zalrovia.actor.ActorManager;
import com.zalrovia.actor.IActorAgent;
import com.zalrovia.actor.message.AbstractActorMessage;
import com.zalrovia.handler.parser.JsonObjectMessageParser;
import com.zalrovia.http.handler.AESDecodeHandler;
import com.zalrovia.util.password.PasswordGenerator;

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

/**
 * The library's short example: an actor message, an AES-encrypted JSON body and a password.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // 1. Two agents; agent 1 sends a message to agent 2.
        ActorManager<IActorAgent> actors = new ActorManager<>();
        actors.createActor(agent(1));
        actors.createActor(agent(2));
        // Sent from 1 to 2, so agent 2's onMessage prints "actor 2 got: hello from 1" on this
        // thread.
        actors.sendMessage(2, new AbstractActorMessage(1, 1, 2) {
            @Override
            public Object getBody() {
                return "hello from 1";
            }
        });

        // 2. A route that decrypts the posted body before reading it as a JSON message.
        String key = "0123456789abcdef";
        // A single parser instance serves every request on the route.
        JsonObjectMessageParser parser = new JsonObjectMessageParser();
        Vertx vertx = Vertx.vertx();
        Router router = Router.router(vertx);
        // BodyHandler must buffer the body before AESDecodeHandler reads it. The last handler
        // therefore sees the decrypted JSON and replies with its type, here "code 7".
        router.post("/msg").handler(BodyHandler.create()).handler(AESDecodeHandler.create(key))
                .handler(ctx -> ctx.response().end("code " + parser.getMessageCode(parser.parserBuffer(ctx.getBody()))));
        HttpServer server = vertx.createHttpServer().requestHandler(router)
                .listen(0, "127.0.0.1").toCompletionStage().toCompletableFuture().get();
        // The client encrypts with the same transformation and key bytes that the handler decrypts
        // with.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] body = cipher.doFinal("{\"type\":7}".getBytes(StandardCharsets.UTF_8));
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.actualPort() + "/msg"))
                .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
        // The printed response body is "code 7", not the JSON itself.
        System.out.println("decrypted JSON: " + HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
        // Waits for Vert.x to finish closing before the last step runs.
        vertx.close().toCompletionStage().toCompletableFuture().get();

        // 3. A password of 12 characters.
        System.out.println("password: " + PasswordGenerator.passwordGenerate(12));
    }

    /**
     * bindKey returns the id, which is the key that sendMessage targets.
     */
    private static IActorAgent agent(long id) {
        return new IActorAgent() {
            @Override
            public long bindKey() {
                return id;
            }

            @Override
            public void onMessage(AbstractActorMessage message) {
                System.out.println("actor " + id + " got: " + message.getBody());
            }
        };
    }
}
