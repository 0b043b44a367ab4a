package callbacks

/** A click handler (Function0) under the name the lowered files use. */
typealias ClickCallback = () -> Unit

/** A lowered composable block with a scope: (scope, composer, changed), Function3. */
typealias ComposeSlotRenderer = (Any?, Any?, Any?) -> Any?
