/*
 * Empty interface that WatchDaoImpl implements; it declares no methods itself.
 */
package app.db.dao;

public interface WatchDao {
}
