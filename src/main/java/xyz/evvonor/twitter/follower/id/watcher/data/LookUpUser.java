/*
 * Maps one user record from JSON: Gson fills the four public fields from the keys named in each
 * SerializedName, the getters return the fields unchanged, and toString joins them into one line.
 */
package xyz.evvonor.twitter.follower.id.watcher.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LookUpUser {
    @SerializedName("connections")
    public List<String> connections;

    @SerializedName("id_str")
    public String idStr;

    @SerializedName("name")
    public String name;

    @SerializedName("screen_name")
    public String screen_name;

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

    @Override
    public String toString() {
        // Example: name "A", screen_name "b", idStr "1" and connections ["x"] give
        // "LookUpUser(name=A, screen_name=b, idStr=1, connections=[x])"; a field left unset prints
        // as "null", since StringBuilder.append writes a null reference that way.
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
