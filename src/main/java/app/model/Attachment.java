/*
 * Three string fields for one attachment: name, size and url. size is kept as text, not as a
 * number.
 */
package app.model;

import java.io.Serializable;

/**
 * Unlike Supplier, every field starts null, so readers must check before use.
 */
public class Attachment extends BaseModel implements Serializable {
    public String name;
    public String size;
    public String url;

    public Attachment() {
        name = null;
        size = null;
        url = null;
    }
}
