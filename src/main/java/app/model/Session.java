/*
 * The logged-in user: an id, the token that ApiClient sends as UTOKEN with each request, a display
 * name and the permission list.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class Session extends BaseModel implements Serializable {
    public int userId = 0;
    public String token = "";
    public String name = "";
    /**
     * Starts null, not empty; findEntry treats null the same as having no permissions.
     */
    public List<Permission> permissions = null;

    /**
     * Returns the first entry with this code. Returns null when permissions is null or nothing
     * matches. A null code never matches.
     */
    public Permission findEntry(String code) {
        Permission entry = null;
        if (this.permissions == null) {
            return entry;
        }
        for (int i = 0; i < this.permissions.size(); i++) {
            Permission e = this.permissions.get(i);
            if (e.code.equals(code)) {
                return e;
            }
        }
        return entry;
    }
}
