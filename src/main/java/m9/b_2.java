/*
 * Serializes one object to JSON with the supplied Gson adapter and Gson's writer settings into an
 * in-memory okio Buffer, then returns those bytes as a UTF-8 JSON request body.
 */
package m9;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class b_2 implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset g = Charset.forName("UTF-8");
    public final TypeAdapter e;
    public final Gson d;

    public b_2(Gson gson, TypeAdapter typeAdapter) {
        this.d = gson;
        this.e = typeAdapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), g);
        // newJsonWriter applies Gson's own settings, such as pretty printing or HTML escaping, to
        // the output.
        JsonWriter newJsonWriter = this.d.newJsonWriter(outputStreamWriter);
        this.e.write(newJsonWriter, obj);
        // Closing the writer flushes the OutputStreamWriter into the buffer. Reading the buffer
        // before this step could miss characters still held in the writer.
        newJsonWriter.close();
        // readByteString drains the buffer, so the body holds exactly the bytes written for this
        // one object.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
