// Stands in for Minecraft's server.
package net.minecraft.server;

import java.util.concurrent.CompletableFuture;

public class MinecraftServer {
    public CompletableFuture<Void> method_20493(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
}
