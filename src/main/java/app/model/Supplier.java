package app.model;

import java.io.Serializable;

/**
 * Fields start as empty strings, not null; SupplierParser fills all four from each row.
 */
public class Supplier extends BaseModel implements Serializable {
    public String code = "";
    public String name = "";
    public String remark = "";
    public String boss = "";
}
