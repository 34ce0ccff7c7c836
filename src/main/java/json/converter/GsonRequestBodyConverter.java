package json.converter;

import e.g.b.z;

import j.e0;
import j.x;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import k.e_2;
import k.f;
import k.i_2;

import l.j_2;

/**
 * Use this class to create request body
 */
@SuppressWarnings({"rawtypes", "CharsetObjectCanBeUsed"})
public final class GsonRequestBodyConverter<T> implements j_2 {

  public static final x MEDIA_TYPE = x.a("application/json; charset=UTF-8");

  public static final Charset UTF_8;
  static {
    UTF_8 = Charset.forName("UTF-8");
  }

  public final e.g.b.j_2 gson;

  public final z<T> adapter;

  public GsonRequestBodyConverter(e.g.b.j_2 gson, z<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public Object a(Object value) {
    try {
      e_2 buffer = new e_2();
      // The writer encodes as UTF-8 to match the charset named in MEDIA_TYPE; changing one means
      // changing the other.
      Writer writer = new OutputStreamWriter(new f(buffer), UTF_8);
      if (gson.g) {
        // Non-executable prefix configured on the Gson instance
        writer.write(")]}'\n");
      }
      e.g.b.e0.c jsonWriter = new e.g.b.e0.c(writer);
      if (gson.h) {
        // Pretty printing: indent and name separator
        jsonWriter.e_4 = "  ";
        jsonWriter.f = ": ";
      }
      jsonWriter.j = gson.f;
      adapter.a(jsonWriter, (T) value);
      // Closed before the buffer is read, so that characters still held by the writers reach the
      // buffer.
      jsonWriter.close();
      i_2 content = buffer.b();
      return e0.a.a(MEDIA_TYPE, content);
    } catch (Throwable thrown) {
      // Checked exceptions from writing are passed on as they are, not wrapped, although this
      // method declares none.
      throw rethrow(thrown);
    }
  }

  /** Rethrows any throwable, including checked ones, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    // The cast is unchecked and erased, so the original throwable itself is thrown; the return
    // type only lets callers write throw.
    throw (E) thrown;
  }
}
