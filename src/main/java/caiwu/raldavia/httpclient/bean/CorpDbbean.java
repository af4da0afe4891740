/*
 * Holds one corporate customer record as a mutable JavaBean. Every field is a private String with
 * a matching public getter and setter, and no other logic runs between them. Dates, counts,
 * amounts and status codes are all kept as text, so no parsing, range check or default is applied
 * here, and each field stays null until its setter is called. The bean computes nothing and links
 * no field to another, so any rule that ties two fields together must be kept by the code that
 * fills the bean.
 */
package caiwu.raldavia.httpclient.bean;

public class CorpDbbean {
    
    private String cifAccount;      //客户账户（登录ID）
    private String cifno;           //客户编号
    private String cifname;         //客户名称
    private String cifrename;       //客户曾用名
    private String engname;         //英文名
    private String country;         //国别
    /**
     * Kept as free text; the bean fixes no date format and does not compare it with occDate or
     * txdate.
     */
    private String setupdate;       //成立日期
    private String artificialperson;//法人代表
    private String apidtype;        //法人证件类型
    private String apid;            //法人证件号码
    private String cifarea;         //所在地区
    private String projectsize;     //项目所属大小
    private String corpattri;       //企业性质
    private String belongway;       //归属条线，本系统没有该字段
    /**
     * The rule in the trailing comment is not applied here. No setter derives this value from an
     * address field, so the caller must set it to match.
     */
    private String wayClass;    //本系统如果住址是1，那么这里也是1；如果住址是2，那么这里就是0
    /**
     * The three level fields are independent strings. Setting one level neither clears nor checks
     * the other two.
     */
    private String wayMaxClass; //一级条线：大型企业等
    private String wayMidClass; //二级条线：新华支行等
    private String wayMinClass; //三级条线：???
    private String wayname;         //互联网客户经理名称，本系统没有
    private String wayno;           //互联网客户经理编号，本系统没有
    private String postcode;        //邮政编码
    private String custtype;        //客户类型
    /**
     * Any string is accepted. Values other than the two codes in the trailing comment are stored
     * unchanged.
     */
    private String stat;            //客户状态：1正常；2黑名单
    /**
     * Deletion is only a flag here, since nothing in the bean removes the record. The caller sets
     * stat and delstat separately and keeps them consistent.
     */
    private String delstat;         //客户删除状态：1正常；2已删除
    private String brno;            //登记机构号
    private String tel;             //单位电话
    private String txdate;          //登记日期
    /**
     * Not refreshed by any other setter. A caller that changes fields must also call
     * setLastmoddate if the date is to reflect the change.
     */
    private String lastmoddate;     //最后更新日期
    /**
     * No initial value is assigned, so the code named in the trailing comment is present only
     * after setModelid has been called.
     */
    private String modelid;         //模型编号=000001 企业客户信息主模型
    private String credNo;          //业务档案号
    private String infoOpType;      //信息维护方式：1：人工维护；2：系统录入
    private String occDate;         //终审通过日期
    /**
     * Held as plain text. The bean enforces no uniqueness, so whether it can serve as a key
     * depends on the code that stores and reads it.
     */
    private String componyclientinfo;       //编号, 企业客户基本信息主键; 编号, 个人客户基本信息主键: 调入时候有用处
    private String newIndustry;         // 国标行业：12个大行业
    private String autoEnterprise;    // 申请人是否为内地上市
    //自动企业：自动更新的企业信息：已登记企业名单，有准入名单。
    private String repMethod; //年报送审方式:数据录入的表单Moren   ;调入的时候传入
    /**
     * These numeric figures are kept as strings, together with income and capitalSum. Callers must
     * parse them and handle null or non-numeric text themselves, and no unit or scale is fixed
     * here.
     */
    private String empCnt;          // 从业人数
    private String income;          // 营业收入
    private String capitalSum;      // 注册资本
    /**
     * Province, city and county sit alongside cifarea. The bean does not build cifarea from them
     * or keep the four consistent.
     */
    private String cifareaProvince;//   客户所在省
    private String cifareaCity;    //客户所在市
    private String cifareaCountry;    //客户所在县
    private String accBankName;     //银行账号开户行
    /**
     * Stored exactly as given, with no format or length check, together with accBankName.
     */
    private String accNo;           //银行账号
    private String commaddr;        //地址
    private String businessType; //客户业务类型
    
    /**
     * Each getter returns the stored reference directly, and each setter replaces it without
     * checks, null included. Every accessor pair below follows the same shape.
     */
    public String getCifno() {
        return cifno;
    }
    public void setCifno(String cifno) {
        this.cifno = cifno;
    }
    public String getCifname() {
        return cifname;
    }
    public void setCifname(String cifname) {
        this.cifname = cifname;
    }
    public String getCifrename() {
        return cifrename;
    }
    public void setCifrename(String cifrename) {
        this.cifrename = cifrename;
    }
    public String getEngname() {
        return engname;
    }
    public void setEngname(String engname) {
        this.engname = engname;
    }
    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public String getSetupdate() {
        return setupdate;
    }
    public void setSetupdate(String setupdate) {
        this.setupdate = setupdate;
    }
    public String getArtificialperson() {
        return artificialperson;
    }
    public void setArtificialperson(String artificialperson) {
        this.artificialperson = artificialperson;
    }
    public String getApidtype() {
        return apidtype;
    }
    public void setApidtype(String apidtype) {
        this.apidtype = apidtype;
    }
    public String getApid() {
        return apid;
    }
    public void setApid(String apid) {
        this.apid = apid;
    }
    public String getCifarea() {
        return cifarea;
    }
    public void setCifarea(String cifarea) {
        this.cifarea = cifarea;
    }
    public String getProjectsize() {
        return projectsize;
    }
    public void setProjectsize(String projectsize) {
        this.projectsize = projectsize;
    }
    public String getCorpattri() {
        return corpattri;
    }
    public void setCorpattri(String corpattri) {
        this.corpattri = corpattri;
    }
    public String getBelongway() {
        return belongway;
    }
    public void setBelongway(String belongway) {
        this.belongway = belongway;
    }
    public String getWayClass() {
        return wayClass;
    }
    public void setWayClass(String wayClass) {
        // Only stores the value; the address-based rule described on the field is left to the
        // caller.
        this.wayClass = wayClass;
    }
    public String getWayMaxClass() {
        return wayMaxClass;
    }
    public void setWayMaxClass(String wayMaxClass) {
        this.wayMaxClass = wayMaxClass;
    }
    public String getWayMidClass() {
        return wayMidClass;
    }
    public void setWayMidClass(String wayMidClass) {
        this.wayMidClass = wayMidClass;
    }
    public String getWayMinClass() {
        return wayMinClass;
    }
    public void setWayMinClass(String wayMinClass) {
        this.wayMinClass = wayMinClass;
    }
    public String getWayname() {
        return wayname;
    }
    public void setWayname(String wayname) {
        this.wayname = wayname;
    }
    public String getWayno() {
        return wayno;
    }
    public void setWayno(String wayno) {
        this.wayno = wayno;
    }
    public String getPostcode() {
        return postcode;
    }
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
    public String getCusttype() {
        return custtype;
    }
    public void setCusttype(String custtype) {
        this.custtype = custtype;
    }
    public String getStat() {
        return stat;
    }
    public void setStat(String stat) {
        // Stores any string, including null or an unlisted code.
        this.stat = stat;
    }
    public String getDelstat() {
        return delstat;
    }
    public void setDelstat(String delstat) {
        this.delstat = delstat;
    }
    public String getBrno() {
        return brno;
    }
    public void setBrno(String brno) {
        this.brno = brno;
    }
    public String getTel() {
        return tel;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }
    public String getTxdate() {
        return txdate;
    }
    public void setTxdate(String txdate) {
        this.txdate = txdate;
    }
    public String getLastmoddate() {
        return lastmoddate;
    }
    public void setLastmoddate(String lastmoddate) {
        this.lastmoddate = lastmoddate;
    }
    public String getModelid() {
        return modelid;
    }
    public void setModelid(String modelid) {
        this.modelid = modelid;
    }
    public String getCredNo() {
        return credNo;
    }
    public void setCredNo(String credNo) {
        // Same property name as credNo in CustomerdbBean, but the comments on the two fields
        // describe different contents. Copying beans by property name would move one meaning into
        // the other.
        this.credNo = credNo;
    }
    public String getInfoOpType() {
        return infoOpType;
    }
    public void setInfoOpType(String infoOpType) {
        this.infoOpType = infoOpType;
    }
    public String getOccDate() {
        return occDate;
    }
    public void setOccDate(String occDate) {
        this.occDate = occDate;
    }
    public String getComponyclientinfo() {
        return componyclientinfo;
    }
    public void setComponyclientinfo(String componyclientinfo) {
        this.componyclientinfo = componyclientinfo;
    }
    public String getNewIndustry() {
        return newIndustry;
    }
    public void setNewIndustry(String newIndustry) {
        this.newIndustry = newIndustry;
    }
    public String getAutoEnterprise() {
        return autoEnterprise;
    }
    public void setAutoEnterprise(String autoEnterprise) {
        this.autoEnterprise = autoEnterprise;
    }
    public String getRepMethod() {
        return repMethod;
    }
    public void setRepMethod(String repMethod) {
        this.repMethod = repMethod;
    }
    public String getEmpCnt() {
        return empCnt;
    }
    public void setEmpCnt(String empCnt) {
        this.empCnt = empCnt;
    }
    public String getIncome() {
        return income;
    }
    public void setIncome(String income) {
        this.income = income;
    }
    public String getCapitalSum() {
        return capitalSum;
    }
    public void setCapitalSum(String capitalSum) {
        this.capitalSum = capitalSum;
    }
    public String getCifareaProvince() {
        return cifareaProvince;
    }
    public void setCifareaProvince(String cifareaProvince) {
        this.cifareaProvince = cifareaProvince;
    }
    public String getCifareaCity() {
        return cifareaCity;
    }
    public void setCifareaCity(String cifareaCity) {
        this.cifareaCity = cifareaCity;
    }
    public String getCifareaCountry() {
        return cifareaCountry;
    }
    public void setCifareaCountry(String cifareaCountry) {
        this.cifareaCountry = cifareaCountry;
    }
    public String getAccBankName() {
        return accBankName;
    }
    public void setAccBankName(String accBankName) {
        this.accBankName = accBankName;
    }
    public String getAccNo() {
        return accNo;
    }
    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }
    public String getCommaddr() {
        return commaddr;
    }
    public void setCommaddr(String commaddr) {
        this.commaddr = commaddr;
    }
    /**
     * The accessors for the first-declared field come last. Declaration order has no effect on how
     * the property is read or written.
     */
    public String getCifAccount() {
        return cifAccount;
    }
    public void setCifAccount(String cifAccount) {
        this.cifAccount = cifAccount;
    }
    /**
     * Like every other field, this is a free-form string; the class defines no set of allowed
     * business types.
     */
    public String getBusinessType() {
        return businessType;
    }
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
