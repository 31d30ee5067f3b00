/*
 * Serializable record of a department's hospitalCode, departmentId, departmentName and speciality,
 * with a nested QueryParam that carries only hospitalCode. It implements ISuspensionInterface by
 * deriving a one-letter group tag from the first character of departmentName through the Pinyin
 * library.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import com.dalvidex.ehealth_lib.view.suspension.ISuspensionInterface;
import com.github.promeg.pinyinhelper.Pinyin;

import java.io.Serializable;

/**
 * 科室（searchDeptmentInfoNew）
 */
public class Dep implements Serializable, ISuspensionInterface {

    /**
     * 请求参数
     */
    public static class QueryParam {
        public String hospitalCode;

        public QueryParam(String hospitalCode) {
            this.hospitalCode = hospitalCode;
        }
    }


    private String hospitalCode = "";
    private String departmentId = "";
    private String departmentName = "";
    private String speciality = "";

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    /**
     * 分组标签：科室名首字的拼音首字母，非字母为 "#"
     */
    @Override
    public String getSuspensionTag() {
        // A null or empty name has no first character to convert, so it goes straight into the "#"
        // group.
        if (departmentName == null || departmentName.isEmpty()) {
            return "#";
        }
        // Converts only the first character. Pinyin.toPinyin returns a Chinese character's pinyin
        // and returns other characters as themselves, and upper-casing follows. For example, a
        // name starting with 内 gives "NEI", a name starting with 'a' gives "A", and a leading
        // digit such as '1' gives "1".
        String py = Pinyin.toPinyin(departmentName.charAt(0)).toUpperCase();
        // Guards against an empty conversion result before charAt(0) is read.
        char c = py.isEmpty() ? '#' : py.charAt(0);
        // Keeps only letters A to Z. Continuing the examples, "NEI" yields "N" while "1" falls
        // into "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
