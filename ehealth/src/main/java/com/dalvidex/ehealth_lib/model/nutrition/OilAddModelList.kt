/*
 * Bundles oil and salt usage entries with a time string.
 */
package com.dalvidex.ehealth_lib.model.nutrition

data class OilAddModelList(var values : ArrayList<OilAddModel> = arrayListOf(),
                           var time : String = "")
