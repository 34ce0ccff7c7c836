package json.converter;

import e.g.b.z;

import j.g0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.e0;
import l.j_2;

/** Use this converter to handle your JSON */

public final class GsonConverterFactory extends j_2.a {

  /**
   * Passed to every converter this factory creates, so request and response conversion both follow
   * the settings of this one instance.
   */
  public final e.g.b.j_2 gson;

  public GsonConverterFactory(e.g.b.j_2 gson) {
    this.gson = gson;
  }

  @Override
  public j_2<g0, ?> a(
      Type type, Annotation[] annotations, e0 retrofit) {
    // The adapter is looked up again for each requested type, and the converter keeps it for its
    // own life.
    z typeAdapter = gson.a(new e.g.b.d0.a(type));
    return new GsonResponseBodyConverter<>(gson, typeAdapter);
  }

  @Override
  public j_2<?, j.e0> a(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, e0 retrofit) {
    z adapter = gson.a(new e.g.b.d0.a(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
