/*
 * Four states that observers branch on for a load: in progress, loaded, failed, or nothing found.
 */
package app.search;

public enum LoadState {
    LOAD,
    LOADED,
    ERROR,
    NOT_FOUND
}
