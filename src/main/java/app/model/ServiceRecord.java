package app.model;

public class ServiceRecord extends Charges {
    public String catalogName = "";
    public String typeName = "";

    /**
     * Repeats the field defaults, so both strings start empty, never null.
     */
    public ServiceRecord() {
        this.catalogName = "";
        this.typeName = "";
    }
}
