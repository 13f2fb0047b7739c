/*
 * Stores app settings in one Android SharedPreferences file through a static Companion instance.
 * init must run first: it puts the application context into the static appContext field. Each
 * typed getter or setter passes a SettingScope and a SettingKey to one of four generic helpers,
 * and each helper opens the named file in private mode on every call. Writes use commit, so they
 * finish on the calling thread and report whether they succeeded.
 */
package app.prefs;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import xyz.evvonor.twitter.follower.id.watcher.R;

public final class AppPrefs {

    /**
     * Null until init runs. Each helper below reads this field and throws an
     * UninitializedPropertyAccessException naming appContext while it is still null.
     */
    public static Context appContext;

    public static final Companion companion = new Companion(null);

    public final static class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Must be called before any getter or setter. It stores getApplicationContext() instead of
         * the context it is given, so the static field holds the process-wide context and not the
         * calling component. Calling init again replaces the stored context.
         */
        public final void init(Context context) {
            if (context == null) {
                // checkNotNullParameter throws for a null argument, so the throw null after it is
                // never reached.
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }

            Context applicationContext = context.getApplicationContext();
            // Throws if getApplicationContext() returned null, so init never stores null in
            // appContext.
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
            appContext = applicationContext;
        }

        // SharedPreferencesのファイル名
        public enum SettingScope {
            Dialog("Graphs");

            public final String fileName;

            private SettingScope(String fileName) {
                this.fileName = fileName;
            }
        }

        // SharedPreferencesのキー
        public enum SettingKey {
            /**
             * The strings, not the constant names, are the keys written to the file. Renaming a
             * constant keeps stored data. Changing a string, including the lower-case
             * inAppUpdateVersionCode, leaves earlier values unread, and the getters then return
             * their defaults.
             */
            FirstLunch("FirstLunch"),
            AppStartCount("AppStartCount"),
            Favorite("Favorite"),
            ReviewAsk("ReviewAsk"),
            AppTheme("AppTheme"),
            InAppUpdateVersionCode("inAppUpdateVersionCode");

            public final String key;

            private SettingKey(String key) {
                this.key = key;
            }
        }

        /**
         * Returns 0 when the key has never been written.
         */
        public final int getAppStartCount() {
            return getInt(SettingScope.Dialog, SettingKey.AppStartCount, 0);
        }
        public final void setFavorite(boolean value) {
              setBoolean(SettingScope.Dialog, SettingKey.Favorite, value);
        }
        public final boolean getFavorite() {
            return getBoolean(SettingScope.Dialog, SettingKey.Favorite, false);
        }
        public final void setReviewAsk(boolean value) {
            setBoolean(SettingScope.Dialog, SettingKey.ReviewAsk, value);
        }
        public final boolean getReviewAsk() {
            return getBoolean(SettingScope.Dialog, SettingKey.ReviewAsk, false);
        }
        public final void setAppTheme(int value) {
            setInt(SettingScope.Dialog, SettingKey.AppTheme, value);
        }
        /**
         * When no theme is stored, this returns the style resource id
         * R.style.MyCustomTheme_Default. Otherwise it returns whatever int setAppTheme stored
         * last, without checking it.
         */
        public final int getAppTheme() {
            return getInt(SettingScope.Dialog, SettingKey.AppTheme, R.style.MyCustomTheme_Default);
        }
        public final void setInAppUpdateVersionCode(int value) {
            setInt(SettingScope.Dialog, SettingKey.InAppUpdateVersionCode, value);
        }
        public final boolean setBoolean(SettingScope scope, SettingKey key, boolean value) {
            Context context = appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }

            // commit() blocks until the write finishes and returns false if it fails. Typed
            // setters such as setFavorite ignore this result.
            return context.getSharedPreferences(scope.fileName, Context.MODE_PRIVATE).edit().putBoolean(key.key, value).commit();
        }

        public final boolean getBoolean(SettingScope scope, SettingKey key, boolean defaultValue) {
            Context context = appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }

            // If the value stored under this key is not a boolean, getBoolean throws
            // ClassCastException instead of returning the default.
            return context.getSharedPreferences(scope.fileName, Context.MODE_PRIVATE).getBoolean(key.key, defaultValue);
        }

        public final boolean setInt(SettingScope scope, SettingKey key, int value) {
            Context context = appContext;
            // Same guard as the other helpers with the branches swapped, so a null appContext
            // still throws.
            if (context != null) {
                return context.getSharedPreferences(scope.fileName, Context.MODE_PRIVATE).edit().putInt(key.key, value).commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        }

        public final int getInt(SettingScope scope, SettingKey key, int defaultValue) {
            Context context = appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }

            // getInt likewise throws ClassCastException when the value stored under this key is
            // not an int.
            return context.getSharedPreferences(scope.fileName, Context.MODE_PRIVATE).getInt(key.key, defaultValue);
        }
    }
}
