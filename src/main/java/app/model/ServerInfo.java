/*
 * Filled two ways: the saved server list restores only authCode and desc, while
 * ApiClient.parseServer fills every field from an auth reply.
 */
package app.model;

import java.io.Serializable;

/**
 * A cloud server of the server list (authCode, desc) and the licence and update information the
 * service reports for it.
 */
public class ServerInfo extends BaseModel implements Serializable {
    public String authCode = "";
    public String desc = "";
    public boolean authorized = false;
    public String expireDate = "";
    public boolean mobileLicensed = false;
    /**
     * versionCode and fileSize stay zero until a service reply sets them.
     */
    public int versionCode = 0;
    public String versionName = "";
    public String downloadUrl = "";
    public long fileSize = 0;
    public String fileSizeName = "";
    public String description = "";
    public String licenseText = "";
    public String lastUpdate = "";
    public String licenseDate = "";
}
