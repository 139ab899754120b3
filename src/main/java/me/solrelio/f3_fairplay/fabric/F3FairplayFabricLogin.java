/*
 * Makes answering a login-phase query on LOGIN_CHANNEL a condition for joining. When the query
 * starts, the server sends an empty payload on that channel. If the client reports that it did not
 * understand the channel, the server disconnects it with CLIENT_REQUIRED_MESSAGE. The client side
 * answers the query at once with an empty buffer. init and initClient each register their handlers
 * only once, each guarded by its own flag, so repeated calls add no duplicate receivers.
 */
package me.solrelio.f3_fairplay.fabric;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class F3FairplayFabricLogin {
    private static final class_2960 LOGIN_CHANNEL = class_2960.method_60655("f3_fairplay", "login_required");
    private static final class_2561 CLIENT_REQUIRED_MESSAGE = class_2561.method_43470("This server requires F3 Fairplay on the client.");

    private static boolean initialized;
    private static boolean clientInitialized;

    private F3FairplayFabricLogin() {
    }

    public static void init() {
        if (initialized) {
            return;
        }

        initialized = true;
        ServerLoginNetworking.registerGlobalReceiver(LOGIN_CHANNEL, (server, handler, understood, buf, synchronizer, responseSender) -> {
            // A client that understood the query needs nothing more, and its payload is ignored.
            if (!understood) {
                // waitFor holds the login until the future returned by method_20493 completes, so
                // the disconnect through handler.method_14380 happens before the login can
                // proceed.
                synchronizer.waitFor(server.method_20493(() -> handler.method_14380(CLIENT_REQUIRED_MESSAGE)));
            }
        });

        ServerLoginConnectionEvents.QUERY_START.register((handler, server, sender, synchronizer) ->
                sender.sendPacket(LOGIN_CHANNEL, new class_2540(Unpooled.buffer())));
    }

    public static void initClient() {
        if (clientInitialized) {
            return;
        }

        clientInitialized = true;
        ClientLoginNetworking.registerGlobalReceiver(LOGIN_CHANNEL, (client, handler, buf, listenerAdder) ->
                CompletableFuture.completedFuture(new class_2540(Unpooled.buffer())));
    }
}
