package json.converter.gson;

import g.c.d.a0;
import g.c.d.k_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.e_2;
import l.o;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converter factory that reads and writes request and response bodies as JSON with Gson.
 */
public final class GsonConverterFactory extends e_2.a {
  public final k_2 gson;

  /**
   * Creates a factory that uses the given Gson instance.
   */
  public static GsonConverterFactory create(k_2 gson) {
    return new GsonConverterFactory(gson);
  }

  public GsonConverterFactory(k_2 gson) {
    // Null is rejected here, so a missing Gson fails when the factory is built rather than on the
    // first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public e_2<ResponseBody, ?> a(Type type, Annotation[] annotations,
                                                          o retrofit) {
    // The adapter is chosen from the requested type alone; annotations and the remaining argument
    // are not consulted.
    a0<?> adapter = gson.a(new g.c.d.e0.a<>(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public e_2<?, RequestBody> a(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, o retrofit) {
    // Request bodies use the same type-only adapter lookup as responses, so both directions share
    // one serialization for a type.
    a0<?> adapter = gson.a(new g.c.d.e0.a<>(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
