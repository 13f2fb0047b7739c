/*
 * Records a user's id, names and image URL, stamped with a creation time in milliseconds.
 */
package xyz.evvonor.twitter.follower.id.watcher.db.entity

data class HistoryEntity(
    val idStr: String,
    val name: String,
    val screenName: String,
    val imageUrl: String,
    val datetime: Long = System.currentTimeMillis()
)
