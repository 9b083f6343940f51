/*
 * Serializable record of one step in a flow's history.
 */
package app.model;

import java.io.Serializable;

public class FlowStep extends BaseModel implements Serializable {
    public String stepName;
    public String operator;
    public String remark;
    public String date;
    /**
     * Boxed, so it may be set to null later even though the constructor starts it at false.
     */
    public Boolean approved;
    public int level;

    /**
     * approved defaults to false and level to 1; every string starts null.
     */
    public FlowStep() {
        this.stepName = null;
        this.operator = null;
        this.remark = null;
        this.date = null;
        this.approved = Boolean.valueOf(false);
        this.level = 1;
    }
}
