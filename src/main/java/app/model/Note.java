/*
 * A text note with an id and a date string.
 */
package app.model;

/**
 * id is zero and the strings are empty until set; nothing here validates them.
 */
public class Note extends BaseModel {
    public int id = 0;
    public String text = "";
    public String date = "";
}
