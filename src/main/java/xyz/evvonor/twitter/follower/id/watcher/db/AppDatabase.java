package xyz.evvonor.twitter.follower.id.watcher.db;

import android.content.Context;

import app.db.dao.HistoryDao;
import app.db.dao.WatchDao;

import f.s.g_2;
import f.u.a.g.d_2;

import i.o.c.e_2;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends g_2 {
    public static final xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase.Companion Companion = new xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase.Companion(null);
    /**
     * Set once, on the first successful build, and never reset here. Later calls reuse it and
     * ignore their context.
     */
    public static xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase instance;

    public static final class Companion {
        public Companion(e_2 marker) {
        }

        /**
         * The unsynchronized null check lets two threads that arrive together each build a
         * database, and the last one to finish is the one kept.
         */
        public final xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase getInstance(Context context) {
            if (context != null) {
                if (xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase.instance == null) {
                    // The name is a fixed literal, so this check never throws for it. It only
                    // guards the name if the literal is edited.
                    if ("watch.db".trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    g_2.b journalMode = g_2.b.AUTOMATIC;
                    g_2.c migrations = new g_2.c();
                    Executor executor = f.c.a.a.a.d;
                    d_2 openHelperFactory = new d_2();
                    f.s.a configuration = new f.s.a(context, "watch.db", openHelperFactory, migrations, null, false,
                            journalMode.a(context), executor, executor, false, false, true, null, null, null);
                    // Room looks up the generated implementation class by name
                    String packageName = AppDatabase.class.getPackage().getName();
                    String canonicalName = AppDatabase.class.getCanonicalName();
                    // Example: the package is "xyz.evvonor.twitter.follower.id.watcher.db" and the
                    // canonical name is that plus ".AppDatabase". The suffix left is
                    // "AppDatabase", which gives "AppDatabase_Impl". A nested class Outer.Inner
                    // would give "Outer_Inner_Impl".
                    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                            .replace('.', '_') + "_Impl";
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
                    g_2 roomDatabase = (g_2) database;
                    // The instance is published only after configuration returns. If this throws,
                    // instance stays null and the next call tries again.
                    roomDatabase.b(configuration);
                    xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase.instance = (xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase) roomDatabase;
                }
                xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase appDatabase = xyz.evvonor.twitter.follower.id.watcher.db.AppDatabase.instance;
                if (appDatabase != null) {
                    return appDatabase;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // A null context never gets to the build. The method always ends in a
            // NullPointerException from throw null.
            i.o.c.g_2.a("context");
            throw null;
        }
    }

    public abstract HistoryDao historyDao();

    public abstract WatchDao watchDao();
}
