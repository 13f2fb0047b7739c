/*
 * Declares a generic interface with no members, so implementing it requires no methods.
 */
package app.util;

public interface Callback<Q> {
}
