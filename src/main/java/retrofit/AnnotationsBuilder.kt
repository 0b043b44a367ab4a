package retrofit

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builder for [Annotations] (a Retrofit instance). The client and the converter factories are
 * plain fields that the caller fills in before [build], which hands them to Retrofit.Builder.
 */
class AnnotationsBuilder {
    private var baseUrl: String? = null

    /** Shared OkHttpClient; null lets Retrofit make its own. */
    @JvmField
    var client: OkHttpClient? = null

    /** Tried in order when a body has to be read or written. */
    @JvmField
    val converterFactories: MutableList<Converter.Factory> = ArrayList()

    /** The base URL must end in '/', as Retrofit resolves the relative paths against it. */
    fun baseUrl(url: String): AnnotationsBuilder {
        baseUrl = url
        return this
    }

    fun build(): Annotations {
        val url = checkNotNull(baseUrl) { "Base URL required." }
        val builder = Retrofit.Builder().baseUrl(url)
        client?.let { builder.client(it) }
        for (factory in converterFactories) {
            builder.addConverterFactory(factory)
        }
        return builder.build()
    }
}
