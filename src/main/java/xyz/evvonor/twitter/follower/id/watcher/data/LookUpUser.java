package xyz.evvonor.twitter.follower.id.watcher.data;

import g.c.d.c0.c;

import java.util.List;

/**
 * Fields are public and mutable, so the getters below are not the only way they change.
 */
public final class LookUpUser {
    @c("connections")
    public List<String> connections;

    @c("id_str")
    public String idStr;

    @c("name")
    public String name;

    @c("screen_name")
    public String screen_name;

    /**
     * Returns the stored list itself, not a copy, so changes by the caller show up in this object.
     */
    public final List<String> getConnections() {
        return this.connections;
    }

    public final String getIdStr() {
        return this.idStr;
    }

    public final String getName() {
        return this.name;
    }

    public final String getScreen_name() {
        return this.screen_name;
    }

    /**
     * Prints the fields in a different order from their declaration.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LookUpUser(name=");
        builder.append(this.name);
        builder.append(", screen_name=");
        builder.append(this.screen_name);
        builder.append(", idStr=");
        builder.append(this.idStr);
        builder.append(", connections=");
        builder.append(this.connections);
        builder.append(')');
        return builder.toString();
    }
}
