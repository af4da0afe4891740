/*
 * Holds one personal customer record as a mutable JavaBean in which every field is a private
 * String with a plain getter and setter. Identity, contact, family, education and registration
 * details all live side by side as text. None of them is parsed, validated, defaulted or derived
 * from another. The bean only carries values, so every consistency rule between fields, such as
 * spouse details or update dates, must be kept by the code that fills it. Unset fields read back
 * as null.
 */
package caiwu.raldavia.httpclient.bean;

public class PersonBasicInfoBean {
    private String cifAccount;//客户账户
    private String cifno; //客户编号
    private String cifname; //客户名称
    /**
     * Coded attributes such as sex, marrige and ifparty are kept as raw strings. The bean maps no
     * code to a label and rejects no value.
     */
    private String sex; //性别
    private String idtype; //证件类型
    private String idnum; //证件号码
    private String marrige; //婚姻状况
    private String ifparty; //是否党员
    private String nation; //民族    字段有问题
    /**
     * Kept as text, with no date format enforced by the bean.
     */
    private String birthday; //出生日期
    private String reghome; //户籍地址
    private String carea; //客户所在地
    private String commaddr; //通讯地址
    private String commpostcode; //邮政编码
    /**
     * phonenumber, mobile and otherphone are three separate fields. None of them falls back to
     * another when it is empty or null.
     */
    private String phonenumber; //联系电话
    private String mobile; //移动电话
    private String email; //电子邮箱
    private String residestat; //居住状态
    private String edulev; //学历
    private String degree; //学位
    private String healthstat; //健康状态
    private String cityflag; //城乡标志
    private String stat; //客户状态
    private String delstat; //客户删除状态
    private String brno; //登记机构号
    /**
     * Named tel, like the phone fields in the other beans, yet its trailing comment gives a
     * different meaning. Copying by property name between beans would carry that mismatch across.
     */
    private String tel; //登记柜员
    private String txdate; //登记日期
    /**
     * Not refreshed by any setter. The caller must set it after changing other fields if the date
     * is to stay current.
     */
    private String lastmoddate; //最后更新日期
    private String filler; //备注
    private String otherphone; //其它电话电子邮箱
    private String pinyin; //中文名拼音
    /**
     * No default is assigned, so the value is null until setModelid is called.
     */
    private String modelid; //模型编号=000000 个人客户信息主模型
    private String infoOpType; //信息维护方式: 1：人工；2：系统
    private String occDate; //终审通过日期
    /**
     * Held as plain text. The bean enforces no uniqueness, so its use as a key rests on the code
     * that stores it.
     */
    private String selectpersoninfo;//个人客户基本信息主键:从表pk Nocall
    private String repMethod;//年报送审方式
    /**
     * The spouse fields are independent strings. Nothing ties them to marrige, so they can be
     * filled or empty whatever the marital status holds.
     */
    private String mateName;// 配偶姓名
    private String matePhone;//配偶电话
    private String mateIdNo;//配偶号码
    /**
     * The bank name and account number are stored as given, with no format check and no link
     * between the two.
     */
    private String accBankName;//银行账号开户行
    private String accNo;//银行账号
    /**
     * Each getter returns the stored reference directly, and each setter replaces it without
     * checks, null included.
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
    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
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
    public String getMarrige() {
        return marrige;
    }
    public void setMarrige(String marrige) {
        this.marrige = marrige;
    }
    public String getIfparty() {
        return ifparty;
    }
    public void setIfparty(String ifparty) {
        this.ifparty = ifparty;
    }
    public String getNation() {
        return nation;
    }
    public void setNation(String nation) {
        this.nation = nation;
    }
    public String getBirthday() {
        return birthday;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public String getReghome() {
        return reghome;
    }
    public void setReghome(String reghome) {
        this.reghome = reghome;
    }
    public String getCarea() {
        return carea;
    }
    public void setCarea(String carea) {
        this.carea = carea;
    }
    public String getCommaddr() {
        return commaddr;
    }
    public void setCommaddr(String commaddr) {
        this.commaddr = commaddr;
    }
    public String getCommpostcode() {
        return commpostcode;
    }
    public void setCommpostcode(String commpostcode) {
        this.commpostcode = commpostcode;
    }
    public String getPhonenumber() {
        return phonenumber;
    }
    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
    public String getMobile() {
        return mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getResidestat() {
        return residestat;
    }
    public void setResidestat(String residestat) {
        this.residestat = residestat;
    }
    public String getEdulev() {
        return edulev;
    }
    public void setEdulev(String edulev) {
        this.edulev = edulev;
    }
    public String getDegree() {
        return degree;
    }
    public void setDegree(String degree) {
        this.degree = degree;
    }
    public String getHealthstat() {
        return healthstat;
    }
    public void setHealthstat(String healthstat) {
        this.healthstat = healthstat;
    }
    public String getCityflag() {
        return cityflag;
    }
    public void setCityflag(String cityflag) {
        this.cityflag = cityflag;
    }
    public String getStat() {
        return stat;
    }
    public void setStat(String stat) {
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
    public String getFiller() {
        return filler;
    }
    public void setFiller(String filler) {
        this.filler = filler;
    }
    public String getOtherphone() {
        return otherphone;
    }
    public void setOtherphone(String otherphone) {
        this.otherphone = otherphone;
    }
    public String getPinyin() {
        return pinyin;
    }
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
    public String getModelid() {
        return modelid;
    }
    public void setModelid(String modelid) {
        this.modelid = modelid;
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
    public String getSelectpersoninfo() {
        return selectpersoninfo;
    }

    /**
     * Overwrites any earlier value. The bean keeps no history and does not check the new value
     * against other records.
     */
    public void setSelectpersoninfo(String selectpersoninfo) {
        this.selectpersoninfo = selectpersoninfo;
    }

    public String getRepMethod() {
        return repMethod;
    }

    public void setRepMethod(String repMethod) {
        this.repMethod = repMethod;
    }

    public String getMateName() {
        return mateName;
    }

    public void setMateName(String mateName) {
        this.mateName = mateName;
    }

    public String getMatePhone() {
        return matePhone;
    }

    public void setMatePhone(String matePhone) {
        this.matePhone = matePhone;
    }

    public String getMateIdNo() {
        return mateIdNo;
    }

    /**
     * Stored independently of mateName and matePhone; setting one spouse field leaves the others
     * as they were.
     */
    public void setMateIdNo(String mateIdNo) {
        this.mateIdNo = mateIdNo;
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

    /**
     * The accessors for the first-declared field come last. Declaration order does not change how
     * the property is read or written.
     */
    public String getCifAccount() {
        return cifAccount;
    }
    public void setCifAccount(String cifAccount) {
        this.cifAccount = cifAccount;
    }

}
