/*
 * Fabric entrypoint that forwards common initialization to F3FairplayFabricLogin.init and
 * client-only initialization to F3FairplayFabricLogin.initClient.
 */
package me.solrelio.f3_fairplay.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class F3FairplayFabric implements ModInitializer, ClientModInitializer {
    @Override
    public void onInitialize() {
        F3FairplayFabricLogin.init();
    }

    @Override
    public void onInitializeClient() {
        F3FairplayFabricLogin.initClient();
    }
}
