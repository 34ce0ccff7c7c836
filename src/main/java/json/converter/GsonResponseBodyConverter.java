package json.converter;

import e.g.b.p;
import e.g.b.z;

import j.g0;
import j.x;

import java.io.Reader;
import java.nio.charset.Charset;

import k.h_2;

import l.j_2;

/** Converts a JSON response body to objects */
@SuppressWarnings("rawtypes")
public final class GsonResponseBodyConverter<T> implements j_2 {
  public final e.g.b.j_2 gson;
  public final z<T> adapter;

  public GsonResponseBodyConverter(e.g.b.j_2 gson, z<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override
  public Object a(Object value) {
    g0 body = (g0) value;
    // The reader is stored on the body, so a later conversion of the same body reuses it instead
    // of wrapping the source again.
    Reader reader = body.b_3;
    if (reader == null) {
      // Create the body's reader once, using the media type's charset or UTF-8
      h_2 source = body.c();
      x contentType = body.b();
      Charset charset;
      if (contentType != null) {
        charset = i.r.a.a;
        try {
          String charsetName = contentType.c;
          if (charsetName != null) {
            // An unknown or malformed charset name throws an IllegalArgumentException subtype,
            // which is ignored so the default stays.
            charset = Charset.forName(charsetName);
          }
        } catch (IllegalArgumentException ignored) {
        }
        if (charset == null) {
          charset = i.r.a.a;
        }
      } else {
        charset = i.r.a.a;
      }
      reader = new g0.a(source, charset);
      body.b_3 = reader;
    }
    e.g.b.e0.a jsonReader = gson.a(reader);
    try {
      T result = adapter.a(jsonReader);
      // Trailing content after the first value is rejected rather than ignored.
      if (jsonReader.x() != e.g.b.e0.b.END_DOCUMENT) {
        throw new p("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed whether reading succeeds or throws.
      body.close();
    }
  }
}
