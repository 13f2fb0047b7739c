package app.adapter;

import i.k_2;
import i.o.c.g_2;
import i.o.c.h_2;

/**
 * Default screen-name callback. It ignores a non-null value and throws on null.
 */
public final class IgnoreScreenNameCallback extends h_2 implements i.o.b.b {

    public static final IgnoreScreenNameCallback INSTANCE = new IgnoreScreenNameCallback();

    @Override
    public Object a(Object o) {
        if ((String) o == null) {
            g_2.a("it");
            throw null;
        }
        return k_2.a;
    }

    public IgnoreScreenNameCallback() {
        super(1);
    }
}
