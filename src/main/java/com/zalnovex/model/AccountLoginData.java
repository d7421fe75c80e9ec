/*
 * Holds the signed-in user's profile, project and permission flags as plain fields with getters
 * and setters. The flags default to false and the strings to null until set. The building list is
 * the only collection: it is created empty and exposed only through its getter.
 */
package com.zalnovex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录用户信息和权限
 */
public class AccountLoginData {
    private String userName;
    private String password;
    private String realName;
    private String loginName;
    private String email;
    private String mobile;
    private String telephone;
    private String projectCode;
    private String projectName;
    /** 是否有开关控制权限 */
    private boolean enableCtl;
    /** 是否有修改参数权限 */
    private boolean parameter;
    private boolean addrcount;
    private boolean addronlinecount;
    /** 楼号 */
    private List<String> datas = new ArrayList<>();

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public boolean isEnableCtl() {
        return enableCtl;
    }

    public void setEnableCtl(boolean enableCtl) {
        this.enableCtl = enableCtl;
    }

    public boolean isParameter() {
        return parameter;
    }

    public void setParameter(boolean parameter) {
        this.parameter = parameter;
    }

    public boolean isAddrcount() {
        return addrcount;
    }

    public void setAddrcount(boolean addrcount) {
        this.addrcount = addrcount;
    }

    public boolean isAddronlinecount() {
        return addronlinecount;
    }

    public void setAddronlinecount(boolean addronlinecount) {
        this.addronlinecount = addronlinecount;
    }

    /**
     * Returns the live list, not a copy, so the caller's changes are kept here.
     */
    public List<String> getDatas() {
        return datas;
    }
}
