package app.model;

import java.io.Serializable;

public class Config extends BaseModel implements Serializable {
    public String code;
    public String name;
    public String value;
    public String note;
    public Boolean enabled;
    public int level;

    /**
     * enabled defaults to false and level to 1; every string starts null.
     */
    public Config() {
        this.code = null;
        this.name = null;
        this.value = null;
        this.note = null;
        this.enabled = Boolean.valueOf(false);
        this.level = 1;
    }
}
