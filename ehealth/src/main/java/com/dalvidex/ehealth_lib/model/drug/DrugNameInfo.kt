/*
 * Names one drug at a hospital and carries a flag for whether it is selected.
 */
package com.dalvidex.ehealth_lib.model.drug

data class DrugNameInfo(
        // 院区编码
        var hospitalCode: String = "",

        // 药品编码
        var drugCode: String = "",

        // 药品名称
        var drugName: String = ""
) {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString leave this flag out.
     */
    var checked: Boolean = false
}
