/*
 * Holds one user's account data as a plain bean: ids, a sid, login and password flags, phone, an
 * ambassador type and a profile-completion flag. UserInfoDatabaseHelper writes and reads only
 * userId, sid, loginStatues, SetPassword and phone. The other fields are never touched by that
 * helper.
 */
package com.garterix.studentgroup.utilis.usermessage;

public class UserInfo {
    /**
     * Leaves every field at its default: null, 0 or false. The database helper fills the fields in
     * through the setters.
     */
    public UserInfo(){

    }
    /**
     * Sets every field except invitor_union and XSUserId, which stay null. Phone comes after
     * SetPayPassword in the argument order.
     */
    public UserInfo(String  userId, String sid, int loginStatues, int SetPassword, int SetPayPassword, String Phone, int TypeAmbassador, boolean  AddPersonalInformation){
        this.userId=userId;
        this.sid=sid;
        this.loginStatues=loginStatues;
        this.SetPassword=SetPassword;
        this.phone=Phone;
        this.SetPayPassword=SetPayPassword;
        this.typeAmbassador=TypeAmbassador;
        this.addPersonalInformation=AddPersonalInformation;
    }
    private int SetPassword;
    private  String phone;
    private int SetPayPassword;
    private int typeAmbassador;
    private boolean addPersonalInformation;//是否完善个人信息

    public String getInvitor_union() {
        return invitor_union;
    }

    public void setInvitor_union(String invitor_union) {
        this.invitor_union = invitor_union;
    }

    private String invitor_union;

    public Integer getXSUserId() {
        return XSUserId;
    }

    public void setXSUserId(Integer XSUserId) {
        this.XSUserId = XSUserId;
    }

    /**
     * This is a boxed Integer, so it stays null until setXSUserId is called.
     */
    private  Integer XSUserId;

    private String userId;
    private String sid;
    /**
     * Stored in the login_status column by UserInfoDatabaseHelper and read back with getInt.
     */
    private int loginStatues;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getLoginStatues() {
        return loginStatues;
    }

    public void setLoginStatues(int loginStatues) {
        this.loginStatues = loginStatues;
    }

    public void setSetPassword(int setPassword) {
        SetPassword = setPassword;
    }
    public int getSetPassword() {
        return SetPassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSetPayPassword() {
        return SetPayPassword;
    }

    public void setSetPayPassword(int setPayPassword) {
        SetPayPassword = setPayPassword;
    }

    public int getTypeAmbassador() {
        return typeAmbassador;
    }

    public void setTypeAmbassador(int typeAmbassador) {
        this.typeAmbassador = typeAmbassador;
    }

    public boolean isAddPersonalInformation() {
        return addPersonalInformation;
    }

    public void setAddPersonalInformation(boolean addPersonalInformation) {
        this.addPersonalInformation = addPersonalInformation;
    }

}
