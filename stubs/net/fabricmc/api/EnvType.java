// Stand-in for Fabric Loader's EnvType; not the real type.
package net.fabricmc.api;

public enum EnvType {
	CLIENT,
	SERVER
}
