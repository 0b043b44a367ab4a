package graphics

/** Color's constants as packed values, under the name some lowered files read them by. */
object Color {
    @JvmField val Red: Long = androidx.compose.ui.graphics.Color.Red.value.toLong()

    /** Color(value) boxed from its packed form. */
    operator fun invoke(value: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(value.toULong())
}
