/*
 * Supplies the tag that groups items for the index bar and the section headers.
 */
package com.dalvidex.ehealth_lib.view.suspension;

/**
 * 分组悬停标题的数据约定：同一标签的数据项为一组（如科室名拼音首字母）
 */
public interface ISuspensionInterface {
    String getSuspensionTag();
}
