package app.model;

public class MaterialRecord extends Charges {
    public String usage = "";
    public String buyLocation = "";

    /**
     * Repeats the field defaults, so both strings start empty, never null.
     */
    public MaterialRecord() {
        this.buyLocation = "";
        this.usage = "";
    }
}
