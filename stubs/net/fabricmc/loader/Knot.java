// Stands in for Fabric Loader and the game: weaves the mixins, starts the mod, plays a session.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.util.*;
import java.util.concurrent.Future;

import me.solrelio.f3_fairplay.fabric.F3FairplayFabric;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        // Once per JVM; a net.minecraft class loaded before this stays unwoven.
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("f3_fairplay.mixins.json");
            // Fabric Loader picks the side from the running environment; this stub always uses
            // client.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
            ByteBuddyAgent.install().addTransformer(new Knot());
            var mod = new F3FairplayFabric();
            mod.onInitialize();
            mod.onInitializeClient();
        }
        var in = new Scanner(System.in);
        var client = new class_310();
        var keyboard = new class_309(client);
        var server = new MinecraftServer();
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] word = line.split(" ");
            switch (word[0]) {
                case "line" -> client.method_53526().leftText.add(line.substring(5));
                case "f3" -> System.out.println(client.method_53526().method_1835());
                case "key" -> keyboard.method_1466(0, Integer.parseInt(word[1]), 0, Integer.parseInt(word[2]), Integer.parseInt(word[3]));
                case "reduced" -> System.out.println("reduced debug info: " + client.method_1555());
                case "login" -> System.out.println(login(client, server, word[1].equals("modded")));
            }
        }
    }

    private static String login(class_310 client, MinecraftServer server, boolean modded) throws Exception {
        var handler = new class_3248();
        List<Future<?>> waits = new ArrayList<>();
        var sender = new ServerLoginNetworking.PacketSender() {
            public void sendPacket(class_2960 channel, class_2540 query) {
                var receiver = modded ? ClientLoginNetworking.RECEIVERS.get(channel) : null;
                // Query and reply pass in one synchronous call, unlike Fabric API, which exchanges
                // them as network packets.
                class_2540 reply = receiver == null ? null : receiver.receive(client, null, query, null).join();
                ServerLoginNetworking.RECEIVERS.get(channel).receive(server, handler, reply != null, reply, waits::add, this);
            }
        };
        for (var listener : ServerLoginConnectionEvents.QUERY_START.listeners) {
            listener.onLoginStart(handler, server, sender, waits::add);
        }
        for (Future<?> wait : waits) {
            wait.get();
        }
        return handler.reason == null ? "joined" : "disconnected: " + handler.reason.text();
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> old, java.security.ProtectionDomain domain, byte[] bytes) {
        // Only net/minecraft classes are woven here, while Fabric Loader also applies mixins to
        // mod classes.
        return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
    }

    public String getName() { return "Knot"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Knot.class.getClassLoader().getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        // runTransformers is ignored, so the bytes always come unmodified from the classpath.
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    private record Key(String name) implements IPropertyKey { }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
