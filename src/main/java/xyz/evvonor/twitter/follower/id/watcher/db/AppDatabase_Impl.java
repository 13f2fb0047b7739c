package xyz.evvonor.twitter.follower.id.watcher.db;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.HistoryDao;
import app.db.dao.HistoryDaoImpl;
import app.db.dao.WatchDao;
import app.db.dao.WatchDaoImpl;

import f.s.e_2;
import f.s.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hand-kept schema. The DDL, the column checks and the table list must all describe the same two
 * tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so the unsynchronized read in the getters sees a fully constructed DAO.
    public volatile HistoryDao historyDaoImpl;

    public volatile WatchDao watchDaoImpl;

    @Override
    public f.u.a.c a(f.s.a configuration) {
        final h_2 _openCallback = new h_2(configuration, new h_2.a(1) {
            // HistoryEntity is keyed on all four text columns, so the same idStr with a changed
            // name, screenName or imageUrl becomes a new row. datetime is not part of the key.
            @Override
            public void a(f.u.a.b _db) {
                ((f.u.a.g.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`idStr` TEXT NOT NULL, `name` TEXT NOT NULL, `screenName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`idStr`, `name`, `screenName`, `imageUrl`))");
                f.u.a.g.a database = (f.u.a.g.a) _db;
                database.e.execSQL("CREATE TABLE IF NOT EXISTS `WatchEntity` (`idStr` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`idStr`))");
                database.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal as the first string passed after the callback, so
                // keep the two in step.
                database.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93d71db4ddb7acdfa032b09cc73cee36')");
            }

            // Both tables are dropped before the callbacks in g_4 run, and only when g_4 is
            // non-null.
            @Override
            public void b(f.u.a.b _db) {
                ((f.u.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `HistoryEntity`");
                ((f.u.a.g.a) _db).e.execSQL("DROP TABLE IF EXISTS `WatchEntity`");
                if (AppDatabase_Impl.this.g_4 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g_4.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g_4.get(_i).b();
                    }
                }
            }

            @Override
            public void c(f.u.a.b _db) {
            }

            // Trigger names are copied out and the cursor is closed before any DROP runs, so the
            // cursor is never read while the schema changes. Triggers without the
            // room_fts_content_sync_ prefix are left alone.
            @Override
            public void d(f.u.a.b _db) {
                // drop leftover FTS sync triggers before migrating
                List<String> _triggers = new ArrayList<>();
                f.u.a.g.a database = (f.u.a.g.a) _db;
                Cursor _cursor = database.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _triggers.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _trigger : _triggers) {
                    if (_trigger.startsWith("room_fts_content_sync_")) {
                        database.e.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
                    }
                }
            }

            // Checks tables in order and returns on the first mismatch, so WatchEntity is not
            // checked when HistoryEntity fails.
            @Override
            public h_2.b e(
                    f.u.a.b _db) {
                final HashMap<String, f.s.n.c.a> _columnsHistoryEntity = new HashMap<String, f.s.n.c.a>(5);
                // The fourth argument is the key position: 1 to 4 follows the PRIMARY KEY order in
                // the CREATE statement, and 0 marks datetime as outside the key.
                _columnsHistoryEntity.put("idStr", new f.s.n.c.a("idStr", "TEXT", true, 1, null, 1));
                _columnsHistoryEntity.put("name", new f.s.n.c.a("name", "TEXT", true, 2, null, 1));
                _columnsHistoryEntity.put("screenName", new f.s.n.c.a("screenName", "TEXT", true, 3, null, 1));
                _columnsHistoryEntity.put("imageUrl", new f.s.n.c.a("imageUrl", "TEXT", true, 4, null, 1));
                _columnsHistoryEntity.put("datetime", new f.s.n.c.a("datetime", "INTEGER", true, 0, null, 1));
                final HashSet<f.s.n.c.b> _foreignKeysHistoryEntity = new HashSet<f.s.n.c.b>(0);
                final HashSet<f.s.n.c.d_2> _indicesHistoryEntity = new HashSet<f.s.n.c.d_2>(0);
                final f.s.n.c _infoHistoryEntity = new f.s.n.c("HistoryEntity", _columnsHistoryEntity, _foreignKeysHistoryEntity, _indicesHistoryEntity);
                final f.s.n.c _existingHistoryEntity = f.s.n.c.a(_db, "HistoryEntity");
                if (! _infoHistoryEntity.equals(_existingHistoryEntity)) {
                    return new h_2.b(false, "HistoryEntity(xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity).\n"
                            + " Expected:\n" + _infoHistoryEntity + "\n"
                            + " Found:\n" + _existingHistoryEntity);
                }
                final HashMap<String, f.s.n.c.a> _columnsWatchEntity = new HashMap<String, f.s.n.c.a>(2);
                // Only idStr is keyed here, so each id can appear at most once in WatchEntity.
                _columnsWatchEntity.put("idStr", new f.s.n.c.a("idStr", "TEXT", true, 1, null, 1));
                _columnsWatchEntity.put("datetime", new f.s.n.c.a("datetime", "INTEGER", true, 0, null, 1));
                final HashSet<f.s.n.c.b> _foreignKeysWatchEntity = new HashSet<f.s.n.c.b>(0);
                final HashSet<f.s.n.c.d_2> _indicesWatchEntity = new HashSet<f.s.n.c.d_2>(0);
                final f.s.n.c _infoWatchEntity = new f.s.n.c("WatchEntity", _columnsWatchEntity, _foreignKeysWatchEntity, _indicesWatchEntity);
                final f.s.n.c _existingWatchEntity = f.s.n.c.a(_db, "WatchEntity");
                if (! _infoWatchEntity.equals(_existingWatchEntity)) {
                    return new h_2.b(false, "WatchEntity(xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity).\n"
                            + " Expected:\n" + _infoWatchEntity + "\n"
                            + " Found:\n" + _existingWatchEntity);
                }
                return new h_2.b(true, null);
            }
        }, "93d71db4ddb7acdfa032b09cc73cee36", "7b88170c9aec4fdf23f7f976c9640f5a");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // The open callback has already been built, but nothing is opened when the context is
        // null.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final f.u.a.c.b _sqliteConfig = new f.u.a.c.b(_context, _name, _openCallback);
        final f.u.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public e_2 d() {
        // No shadow tables or views. The table names listed must match the ones created above.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new e_2(this, _shadowTablesMap, _viewTables, "HistoryEntity","WatchEntity");
    }

    // Double-checked creation: at most one HistoryDaoImpl per database, with the lock taken only
    // while it is still null.
    @Override
    public HistoryDao historyDao() {
        if (historyDaoImpl != null) {
            return historyDaoImpl;
        } else {
            synchronized(this) {
                if(historyDaoImpl == null) {
                    historyDaoImpl = new HistoryDaoImpl(this);
                }
                return historyDaoImpl;
            }
        }
    }

    // Same pattern as historyDao, giving one WatchDaoImpl per database.
    @Override
    public WatchDao watchDao() {
        if (watchDaoImpl != null) {
            return watchDaoImpl;
        } else {
            synchronized(this) {
                if(watchDaoImpl == null) {
                    watchDaoImpl = new WatchDaoImpl(this);
                }
                return watchDaoImpl;
            }
        }
    }
}
