package com.zp.zptvstation.mvp.model;

/**
 * @描述 APP基本信息的Model
 */
public class ZpAppBean {

    private String technicalSupport; //技术支持提供方
    private int id; //ID
    private String appname; //应用标题
    private String service; //客服电话
    private String email; //邮箱
    private String logourl; //APP的log下载地址
    private String version; //版本号
    private String agreement; //用户协议
    private String aboutus; //关于我们
    private String signin; //签到规则
    /**
     * point and expoint are two separate awards, one for registering and one for a sign-in streak.
     * Neither is derived from the other, and both read 0 if never set.
     */
    private int point; //注册赠送的积分
    private int expoint; //连续签到赠送的积分
    private String copyright; //版权信息
    /**
     * tvsource and radiosource name schedule files, while tvurl and radiourl hold stream
     * addresses. The four are independent strings that stay null until set.
     */
    private String tvsource; //电视台节目单文件
    private String radiosource; //广播台节目单文件
    private String searchkey; //热门搜索关键字
    private String tvurl; //电视流地址
    private String radiourl; //广播流地址
    /**
     * Starts at -1, unlike every other field. A bean whose advert time was never set therefore
     * reads -1 and can be told apart from an explicit stay of 0 seconds; setAdsecond(0) replaces
     * the -1 with 0.
     */
    private int adsecond = -1; //电视台广告停留时间

    public String getAboutus() {
        return aboutus;
    }

    /**
     * Returns -1 until setAdsecond runs, so a caller that uses it as a delay gets a negative
     * number in that case.
     */
    public int getAdsecond() {
        return adsecond;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getAppname() {
        return appname;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getEmail() {
        return email;
    }

    public int getExpoint() {
        return expoint;
    }

    public int getId() {
        return id;
    }

    public String getLogourl() {
        return logourl;
    }

    public int getPoint() {
        return point;
    }

    public String getRadiosource() {
        return radiosource;
    }

    public String getRadiourl() {
        return radiourl;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public String getService() {
        return service;
    }

    public String getSignin() {
        return signin;
    }

    public String getTechnicalSupport() {
        return technicalSupport;
    }

    public String getTvsource() {
        return tvsource;
    }

    public String getTvurl() {
        return tvurl;
    }

    public String getVersion() {
        return version;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public void setAdsecond(int adsecond) {
        this.adsecond = adsecond;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpoint(int expoint) {
        this.expoint = expoint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRadiosource(String radiosource) {
        this.radiosource = radiosource;
    }

    public void setRadiourl(String radiourl) {
        this.radiourl = radiourl;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSignin(String signin) {
        this.signin = signin;
    }

    public void setTechnicalSupport(String technicalSupport) {
        this.technicalSupport = technicalSupport;
    }

    public void setTvsource(String tvsource) {
        this.tvsource = tvsource;
    }

    public void setTvurl(String tvurl) {
        this.tvurl = tvurl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints all nineteen fields, the contact email and service number included, so log output
        // carries those values.
        return "ZpAppBean{" +
                "technicalSupport='" + technicalSupport + '\'' +
                ", id=" + id +
                ", appname='" + appname + '\'' +
                ", service='" + service + '\'' +
                ", email='" + email + '\'' +
                ", logourl='" + logourl + '\'' +
                ", version='" + version + '\'' +
                ", agreement='" + agreement + '\'' +
                ", aboutus='" + aboutus + '\'' +
                ", signin='" + signin + '\'' +
                ", point=" + point +
                ", expoint=" + expoint +
                ", copyright='" + copyright + '\'' +
                ", tvsource='" + tvsource + '\'' +
                ", radiosource='" + radiosource + '\'' +
                ", searchkey='" + searchkey + '\'' +
                ", tvurl='" + tvurl + '\'' +
                ", radiourl='" + radiourl + '\'' +
                ", adsecond=" + adsecond +
                '}';
    }
}
