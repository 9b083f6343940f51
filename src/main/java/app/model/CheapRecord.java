/*
 * Adds two strings, usage and buyLocation, to the fields it inherits from Charges.
 */
package app.model;

public class CheapRecord extends Charges {
    public String usage = "";
    public String buyLocation = "";

    /**
     * Repeats the field defaults, so both strings start empty, never null.
     */
    public CheapRecord() {
        this.buyLocation = "";
        this.usage = "";
    }
}
