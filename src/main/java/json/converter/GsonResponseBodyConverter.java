package json.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/** Converts a JSON response body to objects */
@SuppressWarnings("rawtypes")
public final class GsonResponseBodyConverter<T> implements Converter {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public Object convert(Object value) throws java.io.IOException {
    ResponseBody body = (ResponseBody) value;
    // The reader is stored on the body, so a later conversion of the same body reuses it instead
    // of wrapping the source again.
    // Create the body's reader once, using the media type's charset or UTF-8
    Reader reader = body.charStream();
    JsonReader jsonReader = gson.newJsonReader(reader);
    try {
      T result = adapter.read(jsonReader);
      // Trailing content after the first value is rejected rather than ignored.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed whether reading succeeds or throws.
      body.close();
    }
  }
}
