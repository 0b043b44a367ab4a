package app.inject;

/**
 * A view model's provider in the view model component's map.
 */
public interface InstanceProvider extends javax.inject.Provider<Object> {
}
