package json.converter.gson;

import g.c.d.a0;
import g.c.d.k_2;

import j.d_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import l.e_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GsonRequestBodyConverter<T> implements e_2<T, RequestBody> {
  public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final k_2 gson;
  public final a0<T> adapter;

  public GsonRequestBodyConverter(k_2 gson, a0<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody a(T value) throws IOException {
    d_2 buffer = new d_2();
    // Bytes are written as UTF-8 to match the charset declared in MEDIA_TYPE.
    Writer writer = new OutputStreamWriter(new j.c(buffer), UTF_8);
    g.c.d.f0.c jsonWriter = gson.a(writer);
    adapter.write(jsonWriter, value);
    // The JSON writer is closed before the buffer is read, so any output still held by the writers
    // reaches the buffer first.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.o());
  }
}
