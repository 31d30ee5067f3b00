/*
 * Groups symptoms by body part for selection. Equality and hashing use the name only, so two
 * instances with the same name match in sets and in contains checks, whatever their selection
 * state.
 */
package com.dalvidex.ehealth_lib.model.disease;

/**
 * 导诊症状列表的部位分组：名称与是否选中；同名的部位为同一组
 */
public class Body {
    private String name;
    private boolean select;

    public Body(String name) {
        // Null becomes empty, so equals and hashCode never see a null name.
        this.name = name == null ? "" : name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Body && name.equals(((Body) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
