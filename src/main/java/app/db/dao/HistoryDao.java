/*
 * Empty interface that HistoryDaoImpl implements; it declares no methods itself.
 */
package app.db.dao;

public interface HistoryDao {
}
