/*
 * Serializable record of one daily log. Ids default to zero and text fields to empty strings, so
 * nothing here is null unless a caller assigns null.
 */
package app.model;

import java.io.Serializable;

/**
 * A daily construction log of a project. date is "yyyy-MM-dd HH:mm"; dtDiff is true while the log
 * may still be edited.
 */
public class DailyReport extends BaseModel implements Serializable {
    public int id = 0;
    public int projectId = 0;
    public String weather = "";
    public String deptName = "";
    public String manager = "";
    public String inputer = "";
    public String dataer = "";
    public String task = "";
    public String qs = "";
    public String txt = "";
    public String tech = "";
    public String leader = "";
    public String other = "";
    public String reason = "";
    public String date = "";
    /**
     * Starts false, so a newly built report counts as not editable.
     */
    public boolean dtDiff = false;
}
