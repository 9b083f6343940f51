package app.model;

import java.math.BigDecimal;

public class StockRecord extends Charges {
    public String catalogName = "";
    public String leaseMode;
    public String ticketType;
    public BigDecimal stockAmount = new BigDecimal(0);
    public BigDecimal fuelAmount = new BigDecimal(0);
    public BigDecimal fuelMoney = new BigDecimal(0);

    /**
     * The fuel fields stay zero unless CatalogParser's fuel branch assigns them.
     */
    public StockRecord() {
        this.leaseMode = "";
        this.ticketType = "";
    }
}
