package app.model;

import java.io.Serializable;

/**
 * Unlike Supplier, every field starts null, so readers must check before use.
 */
public class Account extends BaseModel implements Serializable {
    public String code;
    public String name;
    public String remark;

    public Account() {
        code = null;
        name = null;
        remark = null;
    }
}
