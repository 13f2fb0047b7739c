/*
 * Reads and writes rows of the HistoryEntity table through a RoomDatabase passed in by the caller.
 * The constructor builds an insertion adapter once, and insert reuses it for each write inside a
 * transaction. findByIdStr runs a select by idStr, maps every cursor row into a new HistoryEntity
 * and returns the rows newest first. The database and the adapter are the only shared state, and
 * both are fixed at construction.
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

import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity;

public final class HistoryDaoImpl implements HistoryDao {

    /**
     * Database that every statement and query here runs against; the insertion adapter is bound to
     * it as well.
     */
    public final RoomDatabase __db;
    /**
     * Reusable insert helper built once in the constructor; insert hands it each entity to bind
     * and execute.
     */
    public final androidx.room.EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfHistoryEntity;

    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntity = new androidx.room.EntityInsertionAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes on a unique or primary key overwrites
                // the existing row instead of failing the insert.
                return "INSERT OR REPLACE INTO `HistoryEntity` (`idStr`,`name`,`screenName`,`imageUrl`,`datetime`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryEntity value) {
                // Placeholders 1 to 5 follow the column order in the query above; each nullable
                // string is bound as SQL NULL when it is absent.
                if (value.getIdStr() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdStr());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getScreenName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getScreenName());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageUrl());
                }
                // datetime is a primitive long, so it is always bound as a number and needs no
                // null check.
                stmt.bindLong(5, value.getDatetime());
            }
        };
        // Delete-all statement; created but never kept
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from HistoryEntity";
                return _query;
            }
        };
    }

    public void insert(HistoryEntity history) {
        __db.assertNotSuspendingTransaction();
        // The write commits only if the adapter returns normally; an exception skips
        // setTransactionSuccessful, and endTransaction then rolls the transaction back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfHistoryEntity.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public List<HistoryEntity> findByIdStr(String idStr) {
        // Rows come back newest first: datetimes 100, 300, 200 are returned as 300, 200, 100.
        final String _sql = "select * from HistoryEntity where idStr = ? order by datetime desc";
        // Takes a pooled query with one argument slot; the finally block releases it after closing
        // the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null idStr binds SQL NULL, and because idStr = NULL is never true in SQL, the result
        // is then an empty list.
        if (idStr == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idStr);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once before the loop; a missing column throws instead
            // of reading the wrong field.
            final int _cursorIndexOfIdStr = CursorUtil.getColumnIndexOrThrow(_cursor, "idStr");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            // Sized to the row count so adding each mapped row needs no growth; zero rows give an
            // empty list, never null.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryEntity _item;
                final String _tmpIdStr;
                _tmpIdStr = _cursor.getString(_cursorIndexOfIdStr);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpScreenName;
                _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpDatetime;
                _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                _item = new HistoryEntity(_tmpIdStr,_tmpName,_tmpScreenName,_tmpImageUrl,_tmpDatetime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
