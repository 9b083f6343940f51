/*
 * Charge record for purchases. It adds buy mode, catalog name, ticket type and stock amount, and
 * none of these starts null.
 */
package app.model;

import java.math.BigDecimal;

public class PurchaseRecord extends Charges {
    public String buyMode;
    public String catalogName = "";
    public String ticketType;
    public BigDecimal stockAmount = new BigDecimal(0);

    public PurchaseRecord() {
        this.buyMode = "";
        this.ticketType = "";
    }
}
