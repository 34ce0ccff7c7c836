/*
 * Serializes one value into a JSON request body. The TypeAdapter writes through a Gson-configured
 * JsonWriter into an in-memory okio Buffer as UTF-8, and those bytes become a RequestBody labelled
 * application/json. Any failure is rethrown unchanged, without being declared.
 */
package json.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

/**
 * Use this class to create request body
 */
@SuppressWarnings({"rawtypes", "CharsetObjectCanBeUsed"})
public final class GsonRequestBodyConverter<T> implements Converter {

  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

  public static final Charset UTF_8;
  static {
    UTF_8 = Charset.forName("UTF-8");
  }

  public final Gson gson;

  public final TypeAdapter<T> adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public Object convert(Object value) throws java.io.IOException {
    try {
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      // newJsonWriter applies the Gson instance's non-executable prefix, pretty printing and
      // serialize-nulls settings.
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      // The cast to T is unchecked, so a value of the wrong type only fails once the adapter uses
      // it, and it then leaves through the catch below.
      adapter.write(jsonWriter, (T) value);
      // Closing flushes the characters the OutputStreamWriter has buffered into the Buffer;
      // reading the bytes before this could miss the tail of the JSON.
      jsonWriter.close();
      ByteString content = buffer.readByteString();
      return RequestBody.create(MEDIA_TYPE, content);
    } catch (Throwable thrown) {
      // rethrow never returns, because it throws the original throwable itself. Checked exceptions
      // such as IOException therefore reach the caller as they are, not wrapped.
      throw rethrow(thrown);
    }
  }

  /** Rethrows any throwable, including checked ones, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
