/*
 * A single label plus the Category enum, whose constant names ApiClient.loadCategory sends as the
 * t field.
 */
package app.model;

public class CategoryItem extends BaseModel {
    /**
     * label has no default and stays null until set.
     */
    public String label;

    public static enum Category {
        JJF,
        EmployeeType
    }
}
