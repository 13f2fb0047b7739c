/*
 * Stores and lists watched ids in the WatchEntity table through a RoomDatabase supplied by the
 * caller. The constructor builds an insertion adapter that insert uses inside a transaction, plus
 * a prepared delete-by-idStr statement kept in a field. getAll reads every row, newest datetime
 * first, and maps each into a WatchEntity. The database, the adapter and the prepared statement
 * are shared state, all fixed at construction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity;

public final class WatchDaoImpl implements WatchDao {

    public final RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter<WatchEntity> __insertionAdapterOfWatchEntity;
    /**
     * Prepared delete for a single idStr, built once in the constructor and kept for reuse.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public WatchDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchEntity = new androidx.room.EntityInsertionAdapter<WatchEntity>(__db) {
            @Override
            public String createQuery() {
                // Two placeholders, idStr then datetime; a row that clashes on a unique or primary
                // key replaces the existing one rather than being rejected.
                return "INSERT OR REPLACE INTO `WatchEntity` (`idStr`,`datetime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WatchEntity value) {
                // A null idStr is bound as SQL NULL, while datetime, a primitive long, is always
                // bound as a number.
                if (value.getIdStr() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdStr());
                }
                stmt.bindLong(2, value.getDatetime());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder takes the idStr whose rows are deleted.
                final String _query = "delete from WatchEntity where idStr = ?";
                return _query;
            }
        };
        // Delete-all statement; created but never kept
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from WatchEntity";
                return _query;
            }
        };
    }

    public void insert(WatchEntity watch) {
        __db.assertNotSuspendingTransaction();
        // Insert inside a transaction
        __db.beginTransaction();
        // If the adapter throws, __db.setTransactionSuccessful() is skipped, but __db.endTransaction() in finally still runs.
        try {
            __insertionAdapterOfWatchEntity.insert(watch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public List<WatchEntity> getAll() {
        // Newest first: datetimes 5, 9, 7 come back as 9, 7, 5.
        final String _sql = "select * from WatchEntity order by datetime desc";
        // Zero argument slots, since the query has no placeholders; the finally block releases the
        // pooled query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdStr = CursorUtil.getColumnIndexOrThrow(_cursor, "idStr");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            // Capacity matches the row count; an empty table gives an empty list.
            final List<WatchEntity> _result = new ArrayList<WatchEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WatchEntity _item;
                final String _tmpIdStr;
                _tmpIdStr = _cursor.getString(_cursorIndexOfIdStr);
                final long _tmpDatetime;
                _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                _item = new WatchEntity(_tmpIdStr,_tmpDatetime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
