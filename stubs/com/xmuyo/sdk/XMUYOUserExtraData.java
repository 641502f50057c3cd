// Stand-in for the XMUYO SDK's role report.
package com.xmuyo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class XMUYOUserExtraData {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setDataType(int dataType) { fields.put("dataType", dataType); }
    public void setServerID(int serverID) { fields.put("serverID", serverID); }
    public void setServerName(String serverName) { fields.put("serverName", serverName); }
    public void setRoleID(String roleID) { fields.put("roleID", roleID); }
    public void setRoleName(String roleName) { fields.put("roleName", roleName); }
    public void setRoleLevel(String roleLevel) { fields.put("roleLevel", roleLevel); }
    public void setRolePartyName(String rolePartyName) { fields.put("rolePartyName", rolePartyName); }
    public void setCreateRoleTime(long createRoleTime) { fields.put("createRoleTime", createRoleTime); }
    public void setChannal_result(String channalResult) { fields.put("channal_result", channalResult); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
