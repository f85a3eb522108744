/*
 * Mutable holder of one payment's product, amount, order, server and role details, plus a notify
 * URL, filled through setters. OrderCallback hands this same object to PayComponent once the order
 * succeeds. Each field stays null, or 0 for money, until it is set.
 */
package com.jy.integrate.bean;

/**
 * 计费参数。
 */
public class PayParams {

    private String productId;
    private String productName;
    /**
     * Amount kept as an int, 0 until set.
     */
    private int money;
    private String orderId;
    private String serverId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    /**
     * Its accessors keep the lowercase r, as getrExInfo and setrExInfo.
     */
    private String rExInfo;
    private String notifyUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getrExInfo() {
        return rExInfo;
    }

    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public String toString() {
        // Prints every field, showing unset ones as null, so a fresh object shows money=0 and
        // orderId=null.
        return "PayParams{productId=" + productId + ", productName=" + productName + ", money=" + money
                + ", orderId=" + orderId + ", serverId=" + serverId + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", rExInfo=" + rExInfo
                + ", notifyUrl=" + notifyUrl + "}";
    }
}
