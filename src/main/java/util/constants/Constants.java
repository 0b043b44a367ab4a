/*
 * Holds one shared DefaultSpec, built with 15, as defaultValue.
 */
package util.constants;

import app.callbacks.DefaultSpec;

public abstract class Constants {
   public static final DefaultSpec defaultValue = new DefaultSpec(15);
}
