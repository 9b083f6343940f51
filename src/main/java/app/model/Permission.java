/*
 * Pairs a code with an insert flag. By default the code is empty and inserts are off.
 */
package app.model;

/**
 * Session.findEntry calls equals on code, so code must not be null.
 */
public class Permission {
    public String code = "";
    public boolean canInsert = false;
}
