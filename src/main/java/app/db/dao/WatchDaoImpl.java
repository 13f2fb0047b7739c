package app.db.dao;

import android.database.Cursor;

import f.b.k.v;
import f.s.g_2;
import f.s.i_2;
import f.s.k_2;
import f.u.a.f_2;

import java.util.ArrayList;
import java.util.List;

import xyz.evvonor.twitter.follower.id.watcher.db.entity.WatchEntity;

/**
 * Maps WatchEntity rows with two columns, idStr and datetime.
 */
public final class WatchDaoImpl implements WatchDao {

    public final g_2 __db;
    public final f.s.b<WatchEntity> __insertionAdapterOfWatchEntity;
    public final k_2 __preparedStmtOfDelete;

    public WatchDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchEntity = new f.s.b<WatchEntity>(__db) {
            @Override
            public String c() {
                // With OR REPLACE, a row that clashes with an existing one on a unique constraint
                // replaces it instead of making the insert fail.
                return "INSERT OR REPLACE INTO `WatchEntity` (`idStr`,`datetime`) VALUES (?,?)";
            }

            // Placeholder 1 is idStr and 2 is datetime, matching the column list above. datetime
            // has no null branch.
            @Override
            public void a(f_2 stmt, WatchEntity value) {
                if (value.getIdStr() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getIdStr());
                }
                stmt.a(2, value.getDatetime());
            }
        };
        this.__preparedStmtOfDelete = new k_2(__db) {
            @Override
            public String c() {
                // Removes every row whose idStr equals the single bound value.
                final String _query = "delete from WatchEntity where idStr = ?";
                return _query;
            }
        };
        // Delete-all statement; created but never kept
        new k_2(__db) {
            @Override
            public String c() {
                final String _query = "delete from WatchEntity";
                return _query;
            }
        };
    }

    public void insert(WatchEntity watch) {
        __db.b();
        // Insert inside a transaction
        __db.c();
        // If the adapter throws, __db.k() is skipped, but __db.e() in finally still runs.
        try {
            __insertionAdapterOfWatchEntity.a(watch);
            __db.k();
        } finally {
            __db.e();
        }
    }

    public List<WatchEntity> getAll() {
        // Newest rows come first. Rows with equal datetime have no guaranteed order.
        final String _sql = "select * from WatchEntity order by datetime desc";
        // 0 matches the query having no ? placeholders.
        final i_2 _statement = i_2.a(_sql, 0);
        __db.b();
        final Cursor _cursor = f.s.n.b.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdStr = v.a(_cursor, "idStr");
            final int _cursorIndexOfDatetime = v.a(_cursor, "datetime");
            // Always a new list, empty rather than null when the table has no rows.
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
            // Runs on normal return and when reading a row throws.
            _cursor.close();
            _statement.b();
        }
    }
}
