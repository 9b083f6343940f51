package app.model;

public class MaterialRecord extends Charges {
    public String catalogName = "";
    public String labourType = "";

    /**
     * Repeats the field defaults, so both strings start empty, never null.
     */
    public MaterialRecord() {
        this.labourType = "";
        this.catalogName = "";
    }
}
