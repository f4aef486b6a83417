/*
 * Models a response envelope of code, message, kind and a list of ItemsBean records, where each
 * record carries nineteen int, double and string fields set and read through matching getters and
 * setters. Both the outer class and the nested class implement Serializable, so the whole
 * structure, list included, can go through Java serialization; the list's own runtime class must
 * also be serializable for that to succeed. Each class overrides toString to print every field,
 * and the outer toString prints the items through the list's own toString, which calls
 * ItemsBean.toString for each element.
 */
package com.fenvolia.fenvolia.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class UserMessageModel implements Serializable {

    private int code;
    private String message;
    private String kind;
    private List<ItemsBean> items;

    @Override
    public String toString() {
        // A null message or kind prints as message='null', the same text a literal "null" string
        // would give; a null list prints as items=null and an empty one as items=[].
        return "UserMessageModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", items=" + items +
                '}';
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Stores the given list reference without copying, so changes made to it afterwards are
     * visible through getItems and in toString output.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getKind() {
        return kind;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Must stay Serializable because the outer class holds a List of these; without it,
     * serializing a UserMessageModel with a non-empty list throws NotSerializableException. It too
     * declares no serialVersionUID.
     */
    public static class ItemsBean implements Serializable {

        private int id;
        private String openid;
        private String unionid;
        private String nn;
        private int sex;
        private int age;
        private String ata;
        private String bd;
        private String pca;
        private String addr;
        private String ph;
        private String em;
        private int it;
        /**
         * The only double among the nested fields; toString prints it through Double.toString, so
         * a value of 5 appears as 5.0.
         */
        private double co;
        private int ct;
        private String zone;
        private String bind_phone;
        private String bind_openid;
        private String bind_wxname;

        @Override
        public String toString() {
            // Prints all nineteen fields in declaration order, with string values in single
            // quotes, so a null string shows as 'null'.
            return "ItemsBean{" +
                    "id=" + id +
                    ", openid='" + openid + '\'' +
                    ", unionid='" + unionid + '\'' +
                    ", nn='" + nn + '\'' +
                    ", sex=" + sex +
                    ", age=" + age +
                    ", ata='" + ata + '\'' +
                    ", bd='" + bd + '\'' +
                    ", pca='" + pca + '\'' +
                    ", addr='" + addr + '\'' +
                    ", ph='" + ph + '\'' +
                    ", em='" + em + '\'' +
                    ", it=" + it +
                    ", co=" + co +
                    ", ct=" + ct +
                    ", zone='" + zone + '\'' +
                    ", bind_phone='" + bind_phone + '\'' +
                    ", bind_openid='" + bind_openid + '\'' +
                    ", bind_wxname='" + bind_wxname + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getNn() {
            return nn;
        }

        public void setNn(String nn) {
            this.nn = nn;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAta() {
            return ata;
        }

        public void setAta(String ata) {
            this.ata = ata;
        }

        public String getBd() {
            return bd;
        }

        public void setBd(String bd) {
            this.bd = bd;
        }

        public String getPca() {
            return pca;
        }

        public void setPca(String pca) {
            this.pca = pca;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getPh() {
            return ph;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public String getEm() {
            return em;
        }

        public void setEm(String em) {
            this.em = em;
        }

        public int getIt() {
            return it;
        }

        public void setIt(int it) {
            this.it = it;
        }

        public double getCo() {
            return co;
        }

        public void setCo(double co) {
            this.co = co;
        }

        public int getCt() {
            return ct;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getBind_phone() {
            return bind_phone;
        }

        public void setBind_phone(String bind_phone) {
            this.bind_phone = bind_phone;
        }

        public String getBind_openid() {
            return bind_openid;
        }

        public void setBind_openid(String bind_openid) {
            this.bind_openid = bind_openid;
        }

        public String getBind_wxname() {
            return bind_wxname;
        }

        public void setBind_wxname(String bind_wxname) {
            this.bind_wxname = bind_wxname;
        }
    }
}
