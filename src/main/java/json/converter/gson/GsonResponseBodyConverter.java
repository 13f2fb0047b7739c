package json.converter.gson;

import g.c.d.a0;
import g.c.d.k_2;

import java.io.IOException;
import java.io.Reader;

import l.e_2;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements e_2<ResponseBody, T> {
  public final k_2 gson;
  public final a0<T> adapter;

  public GsonResponseBodyConverter(k_2 gson, a0<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T a(ResponseBody value) throws IOException {
    Reader reader = value.charStream();
    g.c.d.f0.a jsonReader = gson.a(reader);
    // The body is closed whether reading succeeds or throws, so it never stays open after
    // conversion.
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
