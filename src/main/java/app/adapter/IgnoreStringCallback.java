package app.adapter;

import i.k_2;
import i.o.c.g_2;
import i.o.c.h_2;

/**
 * One no-op callback. The two shared instances differ only by id.
 */
public final class IgnoreStringCallback extends h_2 implements i.o.b.b {

    public static final IgnoreStringCallback IGNORE_STRING_FIRST = new IgnoreStringCallback(0);
    public static final IgnoreStringCallback IGNORE_STRING_SECOND = new IgnoreStringCallback(1);

    public final int id;

    @Override
    public final Object a(Object o) {
        int current = id;
        if (current != 0) {
            // Any id other than 0 or 1 throws a NullPointerException.
            if (current != 1) {
                throw null;
            }
            if ((String) o == null) {
                g_2.a("it");
                throw null;
            }
            return k_2.a;
        }
        if ((String) o == null) {
            g_2.a("it");
            throw null;
        }
        return k_2.a;
    }

    public IgnoreStringCallback(int id) {
        super(1);
        this.id = id;
    }
}
