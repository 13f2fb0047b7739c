/*
 * Room's concrete implementation of AppDatabase, found by name and created when the singleton is
 * built. createOpenHelper supplies the schema: it creates the HistoryEntity and WatchEntity
 * tables, checks on open that existing tables match the expected columns, and hooks up the
 * invalidation tracker once the file is open. createInvalidationTracker watches the same two
 * tables. The DAO getters build each DAO once and cache it in a volatile field, and clearAllTables
 * empties both tables in one transaction. The CREATE statements, the validation column lists and
 * the identity hashes describe one schema and must be kept in step.
 */
package xyz.evvonor.twitter.follower.id.watcher.db;

import android.content.Context;
import android.database.Cursor;

import app.db.dao.HistoryDao;
import app.db.dao.HistoryDaoImpl;
import app.db.dao.WatchDao;
import app.db.dao.WatchDaoImpl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Written once under the lock in historyDao; volatile so that a thread taking the unlocked
    // path sees the fully built DAO.
    public volatile HistoryDao historyDaoImpl;

    // Set the same way by watchDao.
    public volatile WatchDao watchDaoImpl;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Schema version 1. RoomOpenHelper calls these delegate methods as the file is created,
        // opened, migrated or validated.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The history key spans all four text columns, so the same id with a changed name,
                // screen name or image URL becomes a new row, while datetime is outside the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`idStr` TEXT NOT NULL, `name` TEXT NOT NULL, `screenName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`idStr`, `name`, `screenName`, `imageUrl`))");
                // At most one row per id string, since idStr alone is the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchEntity` (`idStr` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`idStr`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records this schema's identity hash in row 42, the same hash that is passed to
                // RoomOpenHelper below, so that a later open can tell which schema made the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93d71db4ddb7acdfa032b09cc73cee36')");
            }

            // Both tables are dropped before the callbacks in mCallbacks run, and only when mCallbacks is
            // non-null.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `HistoryEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `WatchEntity`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored in RoomDatabase's field before the invalidation
                // tracker is set up on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // drop leftover FTS sync triggers before migrating
                List<String> _triggers = new ArrayList<>();
                // All trigger names are collected and the cursor is closed before any DROP runs,
                // so no statement executes while the query is still being read.
                Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _triggers.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }
                for (String _trigger : _triggers) {
                    // Only triggers with this prefix are dropped; all other triggers are kept.
                    if (_trigger.startsWith("room_fts_content_sync_")) {
                        _db.execSQL("DROP TRIGGER IF EXISTS " + _trigger);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // In each expected column, true means NOT NULL and the fourth argument is the
                // primary-key position: 1 to 4 follow the key order in the CREATE statement, and 0
                // marks a column outside the key.
                final HashMap<String, TableInfo.Column> _columnsHistoryEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsHistoryEntity.put("idStr", new TableInfo.Column("idStr", "TEXT", true, 1, null, 1));
                _columnsHistoryEntity.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
                _columnsHistoryEntity.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 3, null, 1));
                _columnsHistoryEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 4, null, 1));
                _columnsHistoryEntity.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryEntity = new TableInfo("HistoryEntity", _columnsHistoryEntity, _foreignKeysHistoryEntity, _indicesHistoryEntity);
                final TableInfo _existingHistoryEntity = TableInfo.read(_db, "HistoryEntity");
                // A mismatch returns a failed result whose message holds both the expected and the
                // found table, and the WatchEntity check does not run.
                if (! _infoHistoryEntity.equals(_existingHistoryEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryEntity(xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity).\n"
                            + " Expected:\n" + _infoHistoryEntity + "\n"
                            + " Found:\n" + _existingHistoryEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsWatchEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsWatchEntity.put("idStr", new TableInfo.Column("idStr", "TEXT", true, 1, null, 1));
                _columnsWatchEntity.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWatchEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWatchEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWatchEntity = new TableInfo("WatchEntity", _columnsWatchEntity, _foreignKeysWatchEntity, _indicesWatchEntity);
                final TableInfo _existingWatchEntity = TableInfo.read(_db, "WatchEntity");
                if (! _infoWatchEntity.equals(_existingWatchEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "WatchEntity(xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity).\n"
                            + " Expected:\n" + _infoWatchEntity + "\n"
                            + " Found:\n" + _existingWatchEntity);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "93d71db4ddb7acdfa032b09cc73cee36", "7b88170c9aec4fdf23f7f976c9640f5a");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The SQLite configuration below needs a context, so a null one fails here with a clear
        // message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory comes from the configuration, which getInstance sets to the framework
        // factory; the RoomOpenHelper built above is its callback.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so the tracker watches only the two plain
        // tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryEntity","WatchEntity");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so on a failure neither table is left half
            // emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HistoryEntity`");
            _db.execSQL("DELETE FROM `WatchEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs. VACUUM is skipped while a
            // transaction is still open on this connection, because SQLite does not allow VACUUM
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HistoryDao historyDao() {
        // The unlocked read handles the common case, and the re-check under the lock keeps two
        // threads from each building a DAO.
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

    @Override
    public WatchDao watchDao() {
        // Same double-checked creation as historyDao.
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
