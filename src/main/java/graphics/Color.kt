package graphics

/** Color's constants as packed values, under the name some lowered files read them by. */
object Color {
    @JvmField val Red: Long = androidx.compose.ui.graphics.Color.Red.value.toLong()
}
