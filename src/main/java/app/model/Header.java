package app.model;

import java.io.Serializable;

/**
 * title and subtitle start null and count starts at zero until a caller fills them.
 */
public class Header extends BaseModel implements Serializable {
    public int count = 0;
    public String title = null;
    public String subtitle = null;
}
