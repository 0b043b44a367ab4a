package services;

/**
 * An empty injector interface of the service component.
 */
public interface ServiceInjector {
}
