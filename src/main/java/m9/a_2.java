package m9;

import app.callbacks.TypeTokenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l9.k_2;
import l9.l_2;
import l9.w0_2;

/**
 * Gson-backed factory. Both methods ignore the annotations passed in and use whatever adapter Gson
 * holds for the type.
 */
public final class a_2 extends k_2 {
    public final Gson a;

    public a_2(Gson gson) {
        this.a = gson;
    }

    @Override
    public final l_2 a(Type type) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.a;
        return new b_2(gson, gson.getAdapter(typeToken));
    }

    @Override
    public final l_2 b(Type type, Annotation[] annotationArr, w0_2 annotations) {
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.a;
        return new TypeTokenHelper(gson, gson.getAdapter(typeToken));
    }
}
