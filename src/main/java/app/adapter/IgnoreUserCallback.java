package app.adapter;

import i.k_2;
import i.o.c.g_2;
import i.o.c.h_2;

import xyz.evvonor.twitter.follower.id.watcher.data.WrapUser;

/**
 * Default user callback. A non-null user is ignored; a null one throws.
 */
public final class IgnoreUserCallback extends h_2 implements i.o.b.b {

    public static final IgnoreUserCallback INSTANCE = new IgnoreUserCallback();

    @Override
    public Object a(Object o) {
        if ((WrapUser) o == null) {
            g_2.a("it");
            throw null;
        }
        return k_2.a;
    }

    public IgnoreUserCallback() {
        super(1);
    }
}
