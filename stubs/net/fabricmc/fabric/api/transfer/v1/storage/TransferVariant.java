// Stand-in for Fabric API's TransferVariant; not the real type.
package net.fabricmc.fabric.api.transfer.v1.storage;

/**
 * Only isBlank here; the real type also exposes its object and components.
 */
public interface TransferVariant<O> {
	boolean isBlank();
}
