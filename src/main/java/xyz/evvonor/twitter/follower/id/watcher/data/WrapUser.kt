/*
 * Bundles a row number and a timestamp with a Twitter SDK User, with equality and hashing based on
 * all three values.
 */
package xyz.evvonor.twitter.follower.id.watcher.data

import com.twitter.sdk.android.core.models.User

class WrapUser(val row: Int, val time: Long, val user: User) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a WrapUser.
        if (javaClass != other?.javaClass) return false

        other as WrapUser

        if (row != other.row) return false
        if (time != other.time) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same three fields with the usual 31 multiplier, so objects that are equal also
        // hash equal.
        var result = row
        result = 31 * result + time.hashCode()
        result = 31 * result + user.hashCode()
        return result
    }
}
