/*
 * Provides one shared instance that can be compared by reference to mean no value yet.
 */
package app.prefs;

public final class Uninitialized {
    public static final Uninitialized INSTANCE  = new Uninitialized();
}
