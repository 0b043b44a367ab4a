package drawing

/** Stand-in for compose-ui's DrawScope.drawRect with its default mask (DispatchCallback case 23). */
abstract class PaintScope {
    abstract fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float)

    companion object {
        @JvmStatic
        fun drawRect(scope: PaintScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
            scope.drawRect(color, topLeft, size, alpha)
        }
    }
}
