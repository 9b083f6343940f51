/*
 * Serializable key/value model whose two fields start null.
 */
package app.model;

import java.io.Serializable;

public class Pair extends BaseModel implements Serializable {
    public String key;
    public String value;
}
