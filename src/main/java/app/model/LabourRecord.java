/*
 * Charge record with labour and ticket types, both starting empty.
 */
package app.model;

public class LabourRecord extends Charges {
    public String labourType = "";
    public String ticketType = "";

    public LabourRecord() {
        this.labourType = "";
        this.ticketType = "";
    }
}
