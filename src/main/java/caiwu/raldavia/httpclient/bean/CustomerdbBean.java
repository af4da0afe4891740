/*
 * Carries one customer summary row as a mutable JavaBean made of private String fields, each with
 * a plain getter and setter. Several fields come in code-and-name pairs, such as brno with brName,
 * cuslevel with cuslevelName and custype with custypeName. These pairs are stored separately, with
 * no lookup between them. Nothing is validated or derived, and every field is null until it is
 * set.
 */
package caiwu.raldavia.httpclient.bean;

public class CustomerdbBean {
    /**
     * Has no trailing comment. It matches the cifAccount field of the other two customer beans by
     * name only, because no shared type links them.
     */
    private String cifAccount;
    private String cifno; //客户号
    /**
     * cifid and idnum are independent fields. Writing one leaves the other unchanged, so a caller
     * that needs them equal must set both.
     */
    private String cifid; //证件号
    private String cifname; //客户姓名
    private String idtype; //证件类型
    private String idnum; //证件号
    private String ciftype; //客户内部分类标识
    private String infflag; //客户标识代码
    private String tel; //客户电话
    /**
     * Stored apart from tel. Setting tel does not fill this name, and the reverse is also true.
     */
    private String telName;
    private String brno; //管理机构
    /**
     * Filled only by setBrName; changing brno leaves this name as it was.
     */
    private String brName;
    private String txdate; //客户开户日期
    private String cuslevel; //客户等级
    /**
     * cuslevelName and custypeName are set on their own. Setting the matching code does not
     * refresh them.
     */
    private String cuslevelName;
    private String custype; //客户类型
    private String custypeName;
    private String occDate; //入库日期 前台没有在录入地方 库里有 因为录时候的后台控制
    private String infoOpType; //信息维护方式
    private String delFlag; //删除标识
    /**
     * Any string is accepted; the codes listed in the trailing comment are not checked.
     */
    private String cusMark; //客户标识：如果不是手工录入的公司，0：系统录入；1：查询结果表用户经理记录

    /**
     * Separate from tel, although both carry a phone number. setCusTel and setTel each write only
     * their own field.
     */
    private String cusTel; //客户电话

    /**
     * Held as text with no date format enforced.
     */
    private String birthDay;//生日

    private String businessType;
    /**
     * Shares the name credNo with CorpDbbean, but the comments there and here describe different
     * contents. Take care when copying between the beans by property name.
     */
    private String credNo; //证件到期时间 yyyy-mm-dd  10000000-12-30
    /**
     * Stored beside cifno with no link between them; setting one does not update the other.
     */
    private String appointedShowCifNo;//暂存客户号
    /**
     * The registrant name and number are set independently, and nothing ties one to the other.
     */
    private String registrantName;//录入人名称
    private String registrantNo;//录入人编号

    /**
     * Getters return the stored reference as is, and setters overwrite it, null included. The same
     * holds for every pair below.
     */
    public String getCusTel() {
        return cusTel;
    }
    public void setCusTel(String cusTel) {
        this.cusTel = cusTel;
    }
    public String getCifno() {
        return cifno;
    }
    public void setCifno(String cifno) {
        this.cifno = cifno;
    }
    public String getCifid() {
        return cifid;
    }
    public void setCifid(String cifid) {
        this.cifid = cifid;
    }
    public String getCifname() {
        return cifname;
    }
    public void setCifname(String cifname) {
        this.cifname = cifname;
    }
    public String getIdtype() {
        return idtype;
    }
    public void setIdtype(String idtype) {
        this.idtype = idtype;
    }
    public String getIdnum() {
        return idnum;
    }
    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }
    public String getCiftype() {
        return ciftype;
    }
    public void setCiftype(String ciftype) {
        this.ciftype = ciftype;
    }
    public String getInfflag() {
        return infflag;
    }
    public void setInfflag(String infflag) {
        this.infflag = infflag;
    }
    public String getTel() {
        return tel;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }
    public String getTelName() {
        return telName;
    }
    public void setTelName(String telName) {
        this.telName = telName;
    }
    public String getBrno() {
        return brno;
    }
    public void setBrno(String brno) {
        this.brno = brno;
    }
    public String getBrName() {
        return brName;
    }
    public void setBrName(String brName) {
        this.brName = brName;
    }
    public String getTxdate() {
        return txdate;
    }
    public void setTxdate(String txdate) {
        this.txdate = txdate;
    }
    public String getCuslevel() {
        return cuslevel;
    }
    public void setCuslevel(String cuslevel) {
        this.cuslevel = cuslevel;
    }
    public String getCuslevelName() {
        return cuslevelName;
    }
    public void setCuslevelName(String cuslevelName) {
        this.cuslevelName = cuslevelName;
    }
    public String getCustype() {
        return custype;
    }
    public void setCustype(String custype) {
        this.custype = custype;
    }
    public String getCustypeName() {
        return custypeName;
    }
    public void setCustypeName(String custypeName) {
        this.custypeName = custypeName;
    }
    public String getOccDate() {
        return occDate;
    }
    public void setOccDate(String occDate) {
        this.occDate = occDate;
    }
    public String getInfoOpType() {
        return infoOpType;
    }
    public void setInfoOpType(String infoOpType) {
        this.infoOpType = infoOpType;
    }
    public String getDelFlag() {
        return delFlag;
    }
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }
    public String getCusMark() {
        return cusMark;
    }
    public void setCusMark(String cusMark) {
        this.cusMark = cusMark;
    }
    public String getCifAccount() {
        return cifAccount;
    }
    public void setCifAccount(String cifAccount) {
        this.cifAccount = cifAccount;
    }
    public String getBirthDay() {
        return birthDay;
    }
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }
    public String getBusinessType() {
        return businessType;
    }
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
    public String getCredNo() {
        return credNo;
    }
    public void setCredNo(String credNo) {
        this.credNo = credNo;
    }
    public String getAppointedShowCifNo() {
        return appointedShowCifNo;
    }
    public void setAppointedShowCifNo(String appointedShowCifNo) {
        this.appointedShowCifNo = appointedShowCifNo;
    }
    public String getRegistrantName() {
        return registrantName;
    }
    public void setRegistrantName(String registrantName) {
        this.registrantName = registrantName;
    }
    public String getRegistrantNo() {
        return registrantNo;
    }
    public void setRegistrantNo(String registrantNo) {
        this.registrantNo = registrantNo;
    }
}
