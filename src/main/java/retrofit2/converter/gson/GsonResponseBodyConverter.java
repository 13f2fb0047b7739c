/*
 * Turns an HTTP response body into a value of type T by streaming its characters through a JSON
 * reader from the shared Gson into the type adapter that GsonConverterFactory picked for T.
 */
package retrofit2.converter.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    Reader reader = value.charStream();
    // Building the reader through Gson applies that instance's reader settings, such as leniency,
    // rather than JsonReader defaults.
    com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(reader);
    // The body is closed whether reading succeeds or throws, so it never stays open after
    // conversion.
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
