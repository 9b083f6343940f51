package app.model;

public class BaseModel {
    public int sortKey = -1;

    /**
     * The default accepts any model; FlowInfo narrows this to equal ids.
     */
    public boolean matches(BaseModel baseModel) {
        return true;
    }
}
