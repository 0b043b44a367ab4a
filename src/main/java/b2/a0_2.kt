package b2

/** The layout node factory's type (ComposeUiNode.Constructor, b2.h_2.b). */
typealias a0_2 = () -> Any?
