// Stand-in for Fabric Loader's main entrypoint type, which the loader creates and starts.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
