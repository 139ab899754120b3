// Stands in for Fabric API's server login networking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.concurrent.Future;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

public class ServerLoginNetworking {
    public static final Map<class_2960, LoginQueryResponseHandler> RECEIVERS = new HashMap<>();

    /**
     * Overwrites any handler already on the channel; Fabric API keeps the first and returns false.
     */
    public static void registerGlobalReceiver(class_2960 channel, LoginQueryResponseHandler handler) {
        RECEIVERS.put(channel, handler);
    }

    public interface LoginQueryResponseHandler {
        void receive(MinecraftServer server, class_3248 handler, boolean understood, class_2540 buf, LoginSynchronizer synchronizer, PacketSender responseSender);
    }

    public interface LoginSynchronizer {
        void waitFor(Future<?> future);
    }

    public interface PacketSender {
        void sendPacket(class_2960 channel, class_2540 buf);
    }
}
