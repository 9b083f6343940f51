package app.model;

public class ServiceRecord extends Charges {
    public String costType = "";
    public String ticketType = "";

    /**
     * Repeats the field defaults, so both strings start empty, never null.
     */
    public ServiceRecord() {
        this.costType = "";
        this.ticketType = "";
    }
}
