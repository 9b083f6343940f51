/*
 * Serializable holder of an id and two display strings, title and subtitle.
 */
package app.model;

import java.io.Serializable;

/**
 * title and subtitle start null and id starts at zero until a caller fills them.
 */
public class FlowDef extends BaseModel implements Serializable {
    public int id = 0;
    public String title = null;
    public String subtitle = null;
}
