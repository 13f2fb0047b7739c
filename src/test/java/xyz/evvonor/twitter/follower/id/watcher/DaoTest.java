/*
 * Checks the HistoryEntity key through HistoryDaoImpl on a background thread. Two records that
 * differ only in datetime leave one row, which holds the later time. A changed name adds a second
 * row.
 */
package xyz.evvonor.twitter.follower.id.watcher;

import static org.junit.Assert.assertEquals;
import static xyz.evvonor.twitter.follower.id.watcher.AppTestSupport.db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.dao.HistoryDaoImpl;
import xyz.evvonor.twitter.follower.id.watcher.db.entity.HistoryEntity;

/** The HistoryEntity key: a changed name, screen name or avatar is a new record, the same one is not. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void onlyANewNameMakesANewHistoryRecord() throws Exception {
        HistoryDaoImpl dao = (HistoryDaoImpl) App.db.historyDao();

        db(() -> {
            // The same id, name, screen name and avatar are used, so both inserts hit the same
            // key.
            dao.insert(new HistoryEntity("7", "Ann", "ann", "", 100));
            dao.insert(new HistoryEntity("7", "Ann", "ann", "", 200));
            return null;
        });
        assertEquals(1, db(() -> dao.findByIdStr("7")).size());
        // 200 rather than 100, so a key conflict replaces the stored row instead of keeping the
        // first one.
        assertEquals(200, db(() -> dao.findByIdStr("7")).get(0).getDatetime());

        db(() -> {
            // Only the name differs from the stored row, and that is enough for a separate record.
            dao.insert(new HistoryEntity("7", "Ann B", "ann", "", 300));
            return null;
        });
        assertEquals(2, db(() -> dao.findByIdStr("7")).size());
    }
}
