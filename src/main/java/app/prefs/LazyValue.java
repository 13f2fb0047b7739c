/*
 * Holds one untyped value that starts as the shared Uninitialized.INSTANCE sentinel rather than
 * null.
 */
package app.prefs;

public final class LazyValue<T> {

    public Object value = Uninitialized.INSTANCE;
}
