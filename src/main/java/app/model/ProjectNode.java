/*
 * Serializable tree node. parentId links it to its parent by id, and typeId and locked describe
 * the node itself.
 */
package app.model;

import java.io.Serializable;

public class ProjectNode extends BaseModel implements Serializable {
    public int id = 0;
    public int parentId = 0;
    public int typeId = 0;
    public String name = null;
    public boolean locked = false;

    /**
     * Lists show the name; this returns null while name is unset.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
