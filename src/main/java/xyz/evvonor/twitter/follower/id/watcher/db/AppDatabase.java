/*
 * Builds and keeps one Room database stored in the file "watch.db", and declares its two DAO
 * accessors. Companion.getInstance assembles a Room DatabaseConfiguration by hand, loads the
 * generated subclass by reflection, initialises it with that configuration and stores it in the
 * static instance field, so every later call returns the same object. The only input a caller
 * supplies is a non-null Context.
 */
package xyz.evvonor.twitter.follower.id.watcher.db;

import android.content.Context;

import app.db.dao.HistoryDao;
import app.db.dao.WatchDao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);
    /**
     * The shared singleton; getInstance sets it once and reads it back on every call.
     */
    public static AppDatabase instance;

    public static final class Companion {
        /**
         * The marker argument is not used; the Companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Synchronized, so that two threads that arrive together get the one database that the
         * first of them builds.
         */
        public final synchronized AppDatabase getInstance(Context context) {
            if (context != null) {
                if (AppDatabase.instance == null) {
                    if ("watch.db".trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    // No migrations are registered in this container.
                    RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
                    // The same IO executor serves as both the query executor and the transaction
                    // executor.
                    Executor executor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
                    FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
                    // Low-RAM devices get TRUNCATE journaling and all others get write-ahead
                    // logging.
                    androidx.room.DatabaseConfiguration configuration = new androidx.room.DatabaseConfiguration(context, "watch.db", openHelperFactory, migrations, null, false,
                            (((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice() ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING), executor, executor, false, false, true, null, null, null);
                    // Room looks up the generated implementation class by name
                    String packageName = AppDatabase.class.getPackage().getName();
                    String canonicalName = AppDatabase.class.getCanonicalName();
                    // Example: the package is "xyz.evvonor.twitter.follower.id.watcher.db" and the
                    // canonical name is that plus ".AppDatabase". The suffix left is
                    // "AppDatabase", which gives "AppDatabase_Impl". A nested class Outer.Inner
                    // would give "Outer_Inner_Impl".
                    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                            .replace('.', '_') + "_Impl";
                    // Class.newInstance calls the public no-argument constructor, and each of the
                    // three reflective failures is turned into a RuntimeException that names this
                    // class.
                    Object database;
                    try {
                        database = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException("cannot find implementation for "
                                + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Cannot access the constructor"
                                + AppDatabase.class.getCanonicalName());
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to create an instance of "
                                + AppDatabase.class.getCanonicalName());
                    }
                    RoomDatabase roomDatabase = (RoomDatabase) database;
                    // init hands the configuration to Room, which builds the open helper through
                    // createOpenHelper in the generated subclass; it runs before the object is
                    // stored, so no caller receives an uninitialised database.
                    roomDatabase.init(configuration);
                    AppDatabase.instance = (AppDatabase) roomDatabase;
                }
                // Re-read through a local so that the null check and the return see the same
                // value.
                AppDatabase appDatabase = AppDatabase.instance;
                if (appDatabase != null) {
                    return appDatabase;
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            // Reached only when context is null; checkNotNullParameter throws for a null value, so
            // the statement after it is not reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    /**
     * The generated subclass creates each DAO on first call and returns the cached one afterwards.
     */
    public abstract HistoryDao historyDao();

    public abstract WatchDao watchDao();
}
