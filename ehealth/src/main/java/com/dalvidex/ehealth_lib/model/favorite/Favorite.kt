/*
 * Holds an expert's identity, hospital, department and descriptive fields, all stored as mutable
 * strings.
 */
package com.dalvidex.ehealth_lib.model.favorite

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments;
 * equals, hashCode and copy cover all sixteen properties.
 */
data class Favorite(
    var expertId: String = "",
    var expertName: String = "",
    var hospitalCode: String = "",
    var hospitalName: String = "",
    var departmentId: String = "",
    var departmentName: String = "",
    var expertDesc: String = "",
    var expertSpeciality: String = "",
    var imgUrl: String = "",
    var expertTitle: String = "",
    var ordinaryFlag: String = "",
    var effectNum: String = "",
    var attitudeNum: String = "",
    var teatmentExperience: String = "",
    var attitudeCommendFlag: String = "",
    var effectCommendFlag: String = ""
) {
}
