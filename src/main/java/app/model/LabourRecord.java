package app.model;

public class LabourRecord extends Charges {
    public String labourType = "";
    public String ticketType = "";
    public int priceId = 0;
    public String catalogName = "";

    /**
     * LabourParser overwrites both fields from every row it reads.
     */
    public LabourRecord() {
        this.labourType = "";
        this.ticketType = "";
    }
}
