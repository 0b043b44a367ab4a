package services;

/**
 * An empty entry point of the service component.
 */
public interface ServiceEntryPoint {
}
