package actions

import androidx.compose.ui.platform.UriHandler

/** Opens [uri] with [uriHandler] (case 5 of the merged click lambdas: a source link); nothing without a link. */
class OpenUriAction(
    val kind: Int,
    val uri: String?,
    val uriHandler: UriHandler,
) : () -> Unit {
    override fun invoke() {
        if (uri != null) {
            uriHandler.openUri(uri)
        }
    }
}
