/*
 * Adds a catalog name, a lease mode, a ticket type and three fuel amounts to the Charges fields of
 * one machinery cost record.
 */
package app.model;

import java.math.BigDecimal;

public class MechanicalRecord extends Charges {
    public String catalogName = "";
    /**
     * leaseMode and ticketType get their empty defaults in the constructor rather than at
     * declaration.
     */
    public String leaseMode;
    public String ticketType;
    public BigDecimal fuelAmount = new BigDecimal(0);
    public BigDecimal fuelPrice = new BigDecimal(0);
    public BigDecimal fuelMoney = new BigDecimal(0);

    /**
     * MechanicalParser fills the fuel fields from fuels, fprice and fmoneys.
     */
    public MechanicalRecord() {
        this.leaseMode = "";
        this.ticketType = "";
    }
}
