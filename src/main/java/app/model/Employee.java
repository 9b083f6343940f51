package app.model;

/**
 * Same shape as Supplier; all strings start empty rather than null.
 */
public class Employee extends BaseModel {
    public String code = "";
    public String name = "";
    public String remark = "";
    public String boss = "";
}
