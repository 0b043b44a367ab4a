package material

/** The typography the lowered files read (o0.i6). */
typealias Typography = o0.i6

/** LocalTypography under the name some lowered files read it by (o0.j6_2.a). */
object TypographyKt {
    @JvmField val LocalTypography: compose.node.LocalKey = o0.j6_2.a
}
