/*
 * Holds one parsed reply: success flag, rows, paging counters and message. currentPage starts at
 * 1.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class ParseResult {
    public boolean success = false;
    public List<BaseModel> rows = new ArrayList();
    public int total = 0;
    public int pageCount = 0;
    public int currentPage = 1;
    public String message = "";
}
