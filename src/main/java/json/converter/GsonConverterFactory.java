/*
 * Plugs Gson into Retrofit. For each body type Retrofit asks about, the shared Gson instance
 * supplies a TypeAdapter, which is wrapped in a request or response converter that carries the
 * same Gson.
 */
package json.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Use this converter to handle your JSON */

public final class GsonConverterFactory extends Converter.Factory {

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Neither the annotations nor the Retrofit instance are consulted; the adapter depends only on
    // the type and the adapters registered with Gson.
    TypeAdapter typeAdapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, typeAdapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
