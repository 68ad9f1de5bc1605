/*
 * Stand-in for Fabric Loader's ClientModInitializer: the "client" entrypoint, called on the client
 * after every main entrypoint.
 */
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
