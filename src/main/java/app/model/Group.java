package app.model;

import java.io.Serializable;
import java.util.List;

public class Group extends BaseModel implements Serializable {
    public int type = 0;
    public String code = "";
    public String name = "";
    public List<Permission> entries = null;

    /**
     * Returns the first entry whose code equals s. Returns null when entries is null or nothing
     * matches. A null s never matches.
     */
    public Permission findEntry(String s) {
        Permission entry = null;
        if (this.entries == null) {
            return entry;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            Permission e = (Permission) this.entries.get(i);
            if (e.code.equals(s)) {
                return e;
            }
        }
        return entry;
    }
}
