package util;

import app.di.ApplicationComponentImpl;
import app.di.SwitchingProvider;
import inject.ScopedProviders;
import inject.ValueProvider;

/**
 * Helpers of the generated code.
 */
public final class CodegenUtils {
    private CodegenUtils() {
    }

    /** A scoped (DoubleCheck) provider over the component's binding with the given id. */
    public static ValueProvider switchingProvider(ApplicationComponentImpl component, int id) {
        return ScopedProviders.provider(new SwitchingProvider(component, id));
    }

    /** One step of a generated hashCode: (accumulated + value's hash) * multiplier. */
    public static int hashStep(int value, int accumulated, int multiplier) {
        return (accumulated + Integer.hashCode(value)) * multiplier;
    }
}
