// Stands in for Fabric API's server login events.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

import net.minecraft.class_3248;
import net.minecraft.server.MinecraftServer;

public class ServerLoginConnectionEvents {
    public static final ServerLoginConnectionEvents QUERY_START = new ServerLoginConnectionEvents();
    public final List<QueryStart> listeners = new ArrayList<>();

    /**
     * Only adds the listener to a list; unlike Fabric's Event, this stub has no invoker to run
     * registered listeners.
     */
    public void register(QueryStart listener) { listeners.add(listener); }

    public interface QueryStart {
        void onLoginStart(class_3248 handler, MinecraftServer server, ServerLoginNetworking.PacketSender sender, ServerLoginNetworking.LoginSynchronizer synchronizer);
    }
}
