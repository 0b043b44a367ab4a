/*
 * ResponseBody wrapper that reports the delegate's length and type unchanged and serves its bytes
 * through a ProgressSource built around the delegate's source and this body.
 */
package app.wallpaper.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * Обёртка [ResponseBody] с [listener] и известной длиной [knownLength].
 * Источник данных создаётся лениво при первом обращении к [source].
 */
public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final long knownLength;
    public final Function3 listener;
    public final Lazy bufferedSource$delegate;

    public ProgressResponseBody(ResponseBody delegate, long knownLength, Function3 listener) {
        this.delegate = delegate;
        this.knownLength = knownLength;
        this.listener = listener;
        // The buffered source is built on the first source() call and then reused, so every read
        // passes through one ProgressSource.
        this.bufferedSource$delegate = LazyKt.lazy(() -> Okio.buffer(new ProgressSource(delegate.source(), this)));
    }

    @Override
    public final long contentLength() {
        // Length comes from the delegate, not knownLength, so an unknown length stays -1.
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        return (BufferedSource) this.bufferedSource$delegate.getValue();
    }
}
