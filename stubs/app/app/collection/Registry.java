package app.collection;

/** Stand-in for the registry a RegistryHolder creates; no member of it is called. */
public final class Registry {
}
