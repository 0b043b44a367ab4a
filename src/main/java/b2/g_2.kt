package b2

/** The compositeKeyHash setter's type (ComposeUiNode.SetCompositeKeyHash, b2.h_2.f). */
typealias g_2 = Function2<*, Int, Unit>
