/*
 * Connects Gson to Retrofit: for each body type Retrofit asks about, it gets a TypeAdapter from
 * the shared Gson and wraps it in a converter. Response converters read bodies and request
 * converters write them, and both use the same Gson instance supplied at construction.
 */
package retrofit2.converter.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Converter factory that reads and writes request and response bodies as JSON with Gson.
 */
public final class GsonConverterFactory extends Converter.Factory {
  public final Gson gson;

  /**
   * Creates a factory that uses the given Gson instance.
   */
  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  public GsonConverterFactory(Gson gson) {
    // Rejecting null here lets every converter built later assume a non-null Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
    // The annotations and the Retrofit instance are ignored, so this factory returns a converter
    // for every type instead of returning null to defer to another factory.
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
