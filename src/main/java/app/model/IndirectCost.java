/*
 * Adds costType and ticketType strings to the fields it inherits from Charges.
 */
package app.model;

public class IndirectCost extends Charges {
    public String costType = "";
    public String ticketType = "";

    /**
     * Repeats the field defaults, so both strings start empty, never null.
     */
    public IndirectCost() {
        this.costType = "";
        this.ticketType = "";
    }
}
