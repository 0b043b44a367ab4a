/*
 * Owns one Registry, created with the holder; the final field is never reassigned.
 */
package app.registry;

import app.collection.Registry;

public final class RegistryHolder {
   public final Registry registry = new Registry();
}
