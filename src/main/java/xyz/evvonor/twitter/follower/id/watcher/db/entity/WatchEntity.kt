/*
 * Records a user id stamped with a creation time in milliseconds.
 */
package xyz.evvonor.twitter.follower.id.watcher.db.entity

data class WatchEntity(
    val idStr: String,
    val datetime: Long = System.currentTimeMillis()
)
