/*
 * Retrofit converter factory built on one Gson instance. Request bodies are serialized by b_2
 * using Gson's adapter for the declared type, and response bodies go to Retrofit's stock Gson
 * converter built on the same instance, so both directions share one Gson configuration.
 */
package m9;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 extends Converter.Factory {
    public final Gson a;

    public a_2(Gson gson) {
        this.a = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.a;
        // The adapter is looked up once, when Retrofit asks for this converter, and every later
        // convert call reuses it.
        return new b_2(gson, gson.getAdapter(typeToken));
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit annotations) {
        // Retrofit's own Gson converter reads the body with the adapter Gson holds for the type.
        return GsonConverterFactory.create(this.a).responseBodyConverter(type, annotationArr, annotations);
    }
}
