/*
 * Pairs a signing team code with a resident's ID number, both defaulting to empty strings.
 */
package com.dalvidex.ehealth_lib.model.sign

data class ContractedresidentInfoParam(

    var contractedDoctorTeamcode: String = "",//签约团队编码
    var contractedResidentCardno: String = ""//签约居民证件号码

)
