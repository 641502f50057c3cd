// Stand-in for the XMUYO SDK's pay order.
package com.xmuyo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class XMUYOPayParams {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setBuyNum(int buyNum) { fields.put("buyNum", buyNum); }
    public void setCoinNum(int coinNum) { fields.put("coinNum", coinNum); }
    public void setExtension(String extension) { fields.put("extension", extension); }
    public void setPrice(int price) { fields.put("price", price); }
    public void setProductName(String productName) { fields.put("productName", productName); }
    public void setProductDesc(String productDesc) { fields.put("productDesc", productDesc); }
    public void setRoleId(String roleId) { fields.put("roleId", roleId); }
    public void setRoleLevel(String roleLevel) { fields.put("roleLevel", roleLevel); }
    public void setRoleName(String roleName) { fields.put("roleName", roleName); }
    public void setServerId(String serverId) { fields.put("serverId", serverId); }
    public void setServerName(String serverName) { fields.put("serverName", serverName); }
    public void setVip(String vip) { fields.put("vip", vip); }
    public void setProductId(String productId) { fields.put("productId", productId); }
    public void setRatio(int ratio) { fields.put("ratio", ratio); }
    public void setOrderID(String orderID) { fields.put("orderID", orderID); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
