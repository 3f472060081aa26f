// Stand-in for Fabric Loader's ModInitializer; not the real type.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
