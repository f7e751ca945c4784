/*
 * Holds a province's short name and long name as a plain value pair, as shown by ProvinceAdapter's
 * rows. Both names can be changed after construction.
 */
package cn.galberex.module.yiche.adapter;

public class Province {
    private String provinceShort,provinceLong;

    public Province(String short1,String long1){
        this.provinceShort = short1;
        this.provinceLong = long1;
    }

    public String getProvinceLong() {
        return provinceLong;
    }

    public void setProvinceLong(String provinceLong) {
        this.provinceLong = provinceLong;
    }

    public String getProvinceShort() {
        return provinceShort;
    }

    public void setProvinceShort(String provinceShort) {
        this.provinceShort = provinceShort;
    }
}
